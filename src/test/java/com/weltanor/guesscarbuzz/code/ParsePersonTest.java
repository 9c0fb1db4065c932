/*
 * Parses a two-item XML feed and checks what lands in each Item's lists map. Options fill OPTION1
 * to OPTION4 in document order, and the option marked isRight supplies ANSWER. The i element's
 * value becomes IMAGE_SOURCE, and the question and desc texts are stored trimmed.
 */
package com.weltanor.guesscarbuzz.code;

import static org.junit.Assert.assertEquals;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParsePersonTest {

	@Test
	public void eachItemGetsItsOptionsTheMarkedAnswerThePictureAndTheTexts() {
		String xml = "<root><item><question> Which car? </question>"
				+ "<o value='A'/><o value='B'/><o value='C' isRight='true'/><o value='D'/>"
				+ "<i value='cars/c.png'/><desc> About C. </desc></item>"
				+ "<item><question>Next?</question><o value='E' isRight='true'/><o value='F'/>"
				+ "<o value='G'/><o value='H'/><i value='cars/e.png'/><desc>About E.</desc></item></root>";
		ParsePerson parser = new ParsePerson();
		parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		ArrayList<Item> items = parser.getFeed().getItems();

		assertEquals(2, items.size());
		Item first = items.get(0);
		assertEquals("Which car?", first.lists.get(Constant.QUESTION));
		assertEquals("A", first.lists.get(Constant.OPTION1));
		assertEquals("D", first.lists.get(Constant.OPTION4));
		assertEquals("C", first.lists.get(Constant.ANSWER));
		assertEquals("cars/c.png", first.lists.get(Constant.IMAGE_SOURCE));
		assertEquals("About C.", first.lists.get(Constant.DESCRIPTION));
		// In the second item the right option comes first, so the answer does not depend on its
		// position.
		assertEquals("E", items.get(1).lists.get(Constant.ANSWER));
		assertEquals("cars/e.png", items.get(1).lists.get(Constant.IMAGE_SOURCE));
	}
}
