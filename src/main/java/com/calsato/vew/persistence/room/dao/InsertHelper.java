/*
 * Writes items in two steps. Each item goes first to insertReturningId, and only if that returns
 * -1 is it passed on to insertRow. The list form gathers every -1 item, keeping the list order,
 * into one insertRows call.
 */
package com.calsato.vew.persistence.room.dao;

import java.util.ArrayList;
import java.util.List;

public abstract class InsertHelper<T> {
	abstract long insertReturningId(T item);

	abstract List<Long> insertAllReturningIds(List<T> items);

	abstract void insertRow(T item);

	abstract void insertRows(List<T> list);

	public void insertOrIgnore(T item) {
		long rowId = insertReturningId(item);
		boolean isConflict = rowId == -1L;
		if (isConflict) {
			insertRow(item);
		}
	}

	public void insertOrIgnoreAll(List<T> entries) {
		List<Long> ids = insertAllReturningIds(entries);
		List<T> conflicts = new ArrayList<>();
		for(int i = 0; i < ids.size(); i++) {
			long rowId = ids.get(i);
			boolean isConflict = rowId == -1L;
			if (isConflict) {
				T entry = entries.get(i);
				conflicts.add(entry);
			}
		}
		if(!conflicts.isEmpty()) {
			insertRows(conflicts);
		}
	}
}
