/*
 * Checks through JUnit what the shared mapper produces when one sample room, or a list of rooms,
 * is mapped into view classes under different expand strings. Each test maps the same room, built
 * once per test instance, and asserts which properties come across. Plain values are expected to
 * copy by default, and nested beans to keep only their id unless the expand names them.
 * Collections are expected to be mapped item by item into the target property's collection type.
 */
package com.obralor.api.reservation.beanmapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.obralor.api.reservation.example.Beans;
import com.obralor.api.reservation.example.Beans.Person;
import com.obralor.api.reservation.example.Beans.Room;
import com.obralor.api.reservation.example.Beans.RoomView;

public class BeanMapperTest {
	private final BeanMapper mapper = BeanMapper.getInstance();
	/**
	 * Built with id 1, owner 7 and guests 8 and 9, the values the assertions below rely on.
	 */
	private final Room room = Beans.room(1, "Sea view");

	/**
	 * A target whose guests property is a Set, to check that a list in the source lands in a
	 * set-typed property.
	 */
	public static class GuestSetView {
		private Set<Person> guests;

		public Set<Person> getGuests() {
			return guests;
		}

		public void setGuests(Set<Person> guests) {
			this.guests = guests;
		}
	}

	@Test
	public void mapsBeanIntoView() {
		RoomView view = mapper.map(room, RoomView.class, null);

		assertEquals(Long.valueOf(1), view.getId());
		assertEquals("Sea view", view.getName());
		assertEquals(new BigDecimal("120.50"), view.getPrice());
		// A delta of 0 demands exactly 32.5, the value the fixture sets.
		assertEquals(32.5, view.getArea(), 0);
		assertEquals(Short.valueOf((short) 3), view.getFloor());
		// The Date is expected to be the same instance, not a copy.
		assertSame(room.getCreated(), view.getCreated());
		// BOOKED is expected as its ordinal, 1, in the Integer property.
		assertEquals(Integer.valueOf(1), view.getStatus());
		assertEquals(Long.valueOf(7), view.getOwner().getId());
		// Without an expand the owner is expected to carry only its id.
		assertNull(view.getOwner().getName());
		assertNull(view.getNote());
	}

	@Test
	public void expandNamesNestedBeansToMapWhole() {
		Person owner = mapper.map(room, RoomView.class, "owner").getOwner();
		assertEquals("Ana", owner.getName());
		assertEquals(Long.valueOf(70), owner.getAddress().getId());
		assertNull(owner.getAddress().getCity());

		// Spaces around comma-separated entries are expected to be trimmed. A dotted path such as
		// owner.address is expected to expand the owner as well as its address.
		owner = mapper.map(room, RoomView.class, " guests ,owner.address ").getOwner();
		assertEquals("Ana", owner.getName());
		assertEquals("Lisbon", owner.getAddress().getCity());

		// ownerId only starts with owner, so it must not expand the owner.
		assertNull(mapper.map(room, RoomView.class, "ownerId").getOwner().getName());
	}

	@Test
	public void collectionsAreMappedElementByElement() {
		List<Person> guests = mapper.map(room, RoomView.class, null).getGuests();
		// An ArrayList is expected even though the fixture builds its list with Arrays.asList.
		assertEquals(ArrayList.class, guests.getClass());
		assertEquals(Long.valueOf(8), guests.get(0).getId());
		assertNull(guests.get(0).getName());

		guests = mapper.map(room, RoomView.class, "guests.address").getGuests();
		assertEquals("Cleo", guests.get(1).getName());
		assertEquals("Faro", guests.get(1).getAddress().getCity());

		Set<Person> set = mapper.map(room, GuestSetView.class, "guests").getGuests();
		assertEquals(HashSet.class, set.getClass());
		Set<String> names = new HashSet<String>();
		for (Person guest : set) {
			names.add(guest.getName());
		}
		// Names are compared as a set because a HashSet has no fixed order.
		assertEquals(new HashSet<String>(Arrays.asList("Ben", "Cleo")), names);

		// This overload takes the collection type and the element type to map each item into.
		List<?> views = mapper.map(Arrays.asList(room, Beans.room(2, "Garden")),
				ArrayList.class, RoomView.class, null);
		assertEquals("Sea view", ((RoomView) views.get(0)).getName());
		assertEquals("Garden", ((RoomView) views.get(1)).getName());
	}

	@Test
	public void expandIdCopiesOnlyTheId() {
		// Expand id is expected to leave even the fields copied by default, and the owner, null.
		RoomView view = mapper.map(room, RoomView.class, "id");

		assertEquals(Long.valueOf(1), view.getId());
		assertNull(view.getName());
		assertNull(view.getOwner());
	}
}
