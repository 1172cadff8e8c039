/*
 * Builds the sample object graph that the mapper tests and the example map: a room with an owner
 * and two guests, each person with an address. Room and RoomView share their fields through a
 * common abstract parent. They differ only in status, an enum on the room and an Integer on the
 * view, and in a note that only the view has. The static factories fill every field with fixed
 * values, which the test assertions check.
 */
package com.obralor.api.reservation.example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Small beans a caller of the bean mapper brings, used by the example and the tests.
 */
public class Beans {
	/**
	 * Declaration order fixes the ordinals, so BOOKED is 1; reordering the constants changes what
	 * a mapped view's status holds.
	 */
	public enum RoomStatus {
		FREE, BOOKED, CLOSED
	}

	/**
	 * Gives every bean an id and a reflective toString that prints each field after a short
	 * class-name prefix, which is what the example prints.
	 */
	public abstract static class Bean {
		private Long id;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		@Override
		public String toString() {
			return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
		}
	}

	public static class Address extends Bean {
		private String city;

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}
	}

	public static class Person extends Bean {
		private String name;
		private Address address;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Address getAddress() {
			return address;
		}

		public void setAddress(Address address) {
			this.address = address;
		}
	}

	/** What a room and its view share. */
	public abstract static class RoomFields extends Bean {
		private String name;
		private BigDecimal price;
		/**
		 * A primitive, so an unset area reads 0 rather than null.
		 */
		private double area;
		private Short floor;
		private Date created;
		private Person owner;
		private List<Person> guests;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public double getArea() {
			return area;
		}

		public void setArea(double area) {
			this.area = area;
		}

		public Short getFloor() {
			return floor;
		}

		public void setFloor(Short floor) {
			this.floor = floor;
		}

		public Date getCreated() {
			return created;
		}

		public void setCreated(Date created) {
			this.created = created;
		}

		public Person getOwner() {
			return owner;
		}

		public void setOwner(Person owner) {
			this.owner = owner;
		}

		public List<Person> getGuests() {
			return guests;
		}

		public void setGuests(List<Person> guests) {
			this.guests = guests;
		}
	}

	public static class Room extends RoomFields {
		private RoomStatus status;

		public RoomStatus getStatus() {
			return status;
		}

		public void setStatus(RoomStatus status) {
			this.status = status;
		}
	}

	/** A view of a room: its status is the enum's ordinal, and note has no source. */
	public static class RoomView extends RoomFields {
		/**
		 * An Integer rather than the enum, so mapping has to convert the room's status.
		 */
		private Integer status;
		private String note;

		public Integer getStatus() {
			return status;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}
	}

	/**
	 * Links a new address to a new person; the two ids are set separately and need not match.
	 */
	public static Person person(long id, String name, long addressId, String city) {
		Address address = new Address();
		address.setId(addressId);
		address.setCity(city);
		Person person = new Person();
		person.setId(id);
		person.setName(name);
		person.setAddress(address);
		return person;
	}

	/**
	 * Only the id and name vary. Each call builds a fresh owner and fresh guests, so two rooms
	 * share the ids 7, 8 and 9 but not the objects.
	 */
	public static Room room(long id, String name) {
		Room room = new Room();
		room.setId(id);
		room.setName(name);
		room.setPrice(new BigDecimal("120.50"));
		room.setArea(32.5);
		room.setFloor((short) 3);
		room.setStatus(RoomStatus.BOOKED);
		// The epoch, a fixed instant the tests can compare.
		room.setCreated(new Date(0));
		room.setOwner(person(7, "Ana", 70, "Lisbon"));
		// Arrays.asList gives a fixed-size list, not an ArrayList.
		room.setGuests(Arrays.asList(person(8, "Ben", 80, "Porto"),
				person(9, "Cleo", 90, "Faro")));
		return room;
	}
}
