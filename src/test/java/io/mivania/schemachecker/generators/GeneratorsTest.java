/*
 * Samples each generator and checks that its values stay inside the declared range, length, set or
 * kind, repeating the random ones many times so an out-of-range draw is likely to show up. The
 * last test nests generators, mapping ints to strings and filling a list of objects whose size is
 * itself drawn at random.
 */
package io.mivania.schemachecker.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GeneratorsTest {

	@Test
	public void boundedGeneratorsStayWithinTheirBounds() {
		for (int i = 0; i < 200; i++) {
			int integer = new BoundedIntegerGenerator(-2, 2).generate();
			long number = new BoundedLongGenerator(5L, 6L).generate();
			double real = new BoundedDoubleGenerator(0.5, 0.75).generate();
			BigDecimal decimal = new BoundedBigDecimalGenerator(new BigDecimal("1"), new BigDecimal("2"), 3).generate();
			assertTrue(integer >= -2 && integer <= 2);
			assertTrue(number == 5L || number == 6L);
			// Unlike the int and long generators, the double upper bound is exclusive, so 0.75
			// itself must never appear.
			assertTrue(real >= 0.5 && real < 0.75);
			assertTrue(decimal.compareTo(BigDecimal.ONE) >= 0 && decimal.compareTo(new BigDecimal("2")) <= 0);
			// Every decimal carries exactly three fraction digits, for example 1.234.
			assertEquals(3, decimal.scale());
			// Ranges at the very top of int and long check that the inclusive upper bound does not
			// overflow.
			assertTrue(new BoundedIntegerGenerator(Integer.MAX_VALUE - 1, Integer.MAX_VALUE).generate() >= Integer.MAX_VALUE - 1);
			assertTrue(new BoundedLongGenerator(Long.MAX_VALUE - 1, Long.MAX_VALUE).generate() >= Long.MAX_VALUE - 1);
		}
	}

	@Test
	public void simpleGeneratorsGiveValuesOfTheirKind() {
		for (int i = 0; i < 50; i++) {
			int length = new RandomAlphanumericGenerator(2, 4).generate().length();
			assertTrue(length >= 2 && length <= 4);
			assertTrue(Arrays.asList("a", "b").contains(new EnumGenerator<>(Arrays.asList("a", "b")).generate()));
		}
		assertTrue(new RandomAlphanumericGenerator(6).generate().matches("[A-Za-z0-9]{6}"));
		assertTrue(new BooleanGenerator().generate() instanceof Boolean);
		assertTrue(new BoundedDateGenerator().generate() instanceof Date);
		// The function ignores its argument and always yields "fixed".
		assertEquals("fixed", new ValueConstraintGenerator<Object, String>(nothing -> "fixed").generate());
	}

	@Test
	public void composedGeneratorsBuildListsOfObjects() throws Exception {
		ObjectGenerator object = new ObjectGenerator();
		// Maps each drawn int x to "Id" + x, so 1 to 9 become Id1 to Id9.
		object.put("id", new TransformingGenerator<>(new BoundedIntegerGenerator(1, 9), x -> "Id" + x));
		object.put("product", new EnumGenerator<>(Arrays.asList("soap")));

		// The list length is drawn from 2 to 3 and every element comes from the same object
		// generator.
		List<Map<String, Object>> list = new ListGenerator<>(object, new BoundedIntegerGenerator(2, 3)).generate();

		assertTrue(list.size() == 2 || list.size() == 3);
		for (Map<String, Object> element : list) {
			assertTrue(element.get("id").toString().matches("Id[1-9]"));
			assertEquals("soap", element.get("product"));
		}
	}
}
