/*
 * Builds a nested order validator from composed rules, checks one conforming and one nonconforming
 * order map against it, then prints the validator's schema and a sample generated from it.
 */
import io.mivania.schemachecker.generators.GeneratorFactory;
import io.mivania.schemachecker.validators.array.EachElementArrayValidator;
import io.mivania.schemachecker.validators.array.MinSizeArrayValidator;
import io.mivania.schemachecker.validators.number.GTEValidator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.string.RegexValidator;
import io.mivania.schemachecker.validators.structural.AndValidator;
import io.mivania.schemachecker.validators.structural.EnumValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Validates an order, prints its schema and a generated sample.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Item rule set, reused below as the per-element check for the order's items list.
		ObjectValidator item = ObjectValidator.build()
				.addRequired("sku", TypeValidator.on(String.class))
				.addRequired("price", TypeValidator.on(BigDecimal.class));
		// Status is added as optional, so an order without it can pass; the other three keys are
		// added as required.
		ObjectValidator order = ObjectValidator.build("Order", "a customer's order")
				.addRequired("id", AndValidator.on(TypeValidator.on(String.class), new RegexValidator("ORD-\\d+")))
				.addRequired("quantity", AndValidator.on(TypeValidator.on(Integer.class), GTEValidator.on(1)))
				.addOptional("status", new EnumValidator<>("open", "paid", "shipped"))
				.addRequired("items", AndValidator.on(EachElementArrayValidator.on(item), new MinSizeArrayValidator(1)));

		Map<String, Object> good = new HashMap<>();
		good.put("id", "ORD-17");
		good.put("quantity", 2);
		good.put("status", "paid");
		// Map.of builds an immutable item map holding both keys the item rule set requires.
		good.put("items", Arrays.asList(Map.of("sku", "soap", "price", new BigDecimal("3.50"))));
		System.out.println("good order: " + order.validate(good));

		Map<String, Object> bad = new HashMap<>(good);
		// Every key from the good order is overwritten: the id lacks the ORD- prefix, quantity is
		// below one, status is outside the enum values, and the single item has no price.
		bad.put("id", "17");
		bad.put("quantity", 0);
		bad.put("status", "lost");
		bad.put("items", Arrays.asList(Map.of("sku", "soap")));
		System.out.println("bad order:  " + order.validate(bad));

		System.out.println("schema:     " + order.schema());
		System.out.println("sample:     " + new GeneratorFactory().create(order).generate());
	}
}
