package com.obralor.api.reservation.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.obralor.api.reservation.beanmapper.BeanMapper;
import com.obralor.api.reservation.example.Beans.Room;
import com.obralor.api.reservation.example.Beans.RoomView;

/**
 * Maps a room into a view with several expands, then a list of rooms into a list of views.
 */
public class RoomExample {
	public static void main(String[] args) {
		BeanMapper mapper = BeanMapper.getInstance();
		Room room = Beans.room(1, "Sea view");

		for (String expand : new String[] { null, "owner", "owner.address, guests", "id" }) {
			System.out.println("expand " + expand + ":");
			System.out.println("  " + mapper.map(room, RoomView.class, expand));
		}

		List<Room> rooms = Arrays.asList(room, Beans.room(2, "Garden"));
		List<?> views = mapper.map(rooms, ArrayList.class, RoomView.class, "guests");
		System.out.println("list of rooms, expand guests:");
		for (Object view : views) {
			System.out.println("  " + view);
		}
	}
}
