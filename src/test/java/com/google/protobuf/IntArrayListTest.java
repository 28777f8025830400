/*
 * Checks that the primitive int list behaves like a java.util.List of Integer. It covers growth,
 * insertion and removal by index with the tail shifted, appending another list, and equality and
 * hashing with a boxed list of the same values. It also covers copying into separate storage and
 * refusing every change once frozen.
 */
package com.google.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IntArrayListTest {
	
	/**
	 * Builds a list by appending each value in order with addInt; of() with no values gives an
	 * empty list.
	 */
	private static IntArrayList of(int... values) {
		IntArrayList list = new IntArrayList();
		for (int value : values) {
			list.addInt(value);
		}
		return list;
	}
	
	@Test
	public void growthPastFirstCapacityKeepsEveryElement() {
		IntArrayList list = new IntArrayList();
		// Stores 0, 3, ..., 72 so that each index holds a distinct value to check after growth.
		for (int i = 0; i < 25; i++) {
			list.addInt(i * 3);
		}
		assertEquals(25, list.size());
		for (int i = 0; i < 25; i++) {
			assertEquals(i * 3, list.getInt(i));
		}
	}
	
	@Test
	public void insertsAtAnIndexAndAtTheEnd() {
		IntArrayList list = of(1, 3);
		list.add(1, 2);
		// Index 3 equals the size, so this appends: [1, 2, 3] becomes [1, 2, 3, 4]; index 5 below
		// is past the size 4 and is refused.
		list.add(3, 4);
		assertEquals(Arrays.asList(1, 2, 3, 4), list);
		assertThrows(IndexOutOfBoundsException.class, () -> list.add(5, 9));
		
		// An insert into a full array grows it.
		IntArrayList full = of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		full.add(0, -1);
		assertEquals(Arrays.asList(-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9), full);
		// After the shift index 9 holds 8, so set returns that old value; with 11 elements, index
		// 11 is one past the end.
		assertEquals(Integer.valueOf(8), full.set(9, 80));
		assertEquals(80, full.getInt(9));
		assertThrows(IndexOutOfBoundsException.class, () -> full.getInt(11));
	}
	
	@Test
	public void removeShiftsTheTailAndRemoveRangeDropsTheRange() {
		IntArrayList list = of(0, 1, 2, 3, 4, 5);
		assertEquals(Integer.valueOf(1), list.remove(1));
		assertEquals(Arrays.asList(0, 2, 3, 4, 5), list);
		// The range is end-exclusive: only indexes 1 and 2, holding 2 and 3, are dropped.
		list.removeRange(1, 3);
		assertEquals(Arrays.asList(0, 4, 5), list);
		assertEquals(Integer.valueOf(5), list.remove(2));
		assertEquals(Arrays.asList(0, 4), list);
	}
	
	@Test
	public void addAllOfAnotherIntArrayListAppends() {
		IntArrayList list = of(1, 2, 3, 4, 5, 6, 7, 8, 9);
		assertTrue(list.addAll(of(10, 11, 12)));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), list);
		assertFalse(list.addAll(of()));
		assertTrue(list.addAll(Arrays.asList(13)));
		assertEquals(13, list.size());
	}
	
	@Test
	public void equalsHashCodeAndSearchAgreeWithAList() {
		IntArrayList list = of(7, 8, 9);
		List<Integer> boxed = Arrays.asList(7, 8, 9);
		assertTrue(list.equals(boxed));
		assertTrue(boxed.equals(list));
		assertEquals(boxed.hashCode(), list.hashCode());
		assertEquals(of(7, 8, 9), list);
		assertNotEquals(of(7, 8), list);
		assertNotEquals(of(7, 8, 10), list);
		assertEquals(2, list.indexOf(9));
		// A String never equals an Integer element, so the search gives -1.
		assertEquals(-1, list.indexOf("9"));
		assertTrue(list.contains(8));
		assertFalse(list.contains(10));
	}
	
	@Test
	public void mutableCopyWithCapacityKeepsTheElements() {
		IntArrayList list = of(1, 2, 3);
		// A capacity of 2 is below the 3 elements held and is refused; adding to the copy leaves
		// the original at 3, so the two share no storage.
		assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(2));
		Internal.IntList copy = list.mutableCopyWithCapacity(20);
		assertEquals(list, copy);
		copy.addInt(4);
		assertEquals(3, list.size());
	}
	
	@Test
	public void madeImmutableRejectsChanges() {
		IntArrayList list = of(1, 2);
		list.makeImmutable();
		assertThrows(UnsupportedOperationException.class, () -> list.addInt(3));
		assertThrows(UnsupportedOperationException.class, () -> list.add(0, 3));
		assertThrows(UnsupportedOperationException.class, () -> list.setInt(0, 3));
		assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
		assertThrows(UnsupportedOperationException.class, () -> list.addAll(of(3)));
		assertEquals(Arrays.asList(1, 2), list);
	}
}
