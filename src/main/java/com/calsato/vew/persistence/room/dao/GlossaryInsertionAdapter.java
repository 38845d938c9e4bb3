package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.converters.UserConverter;
import com.calsato.vew.persistence.room.entities.CategoryValue;

/**
 * Writes a CategoryValue as a Glossary row (category, phrase), keeping a row already stored.
 */
class GlossaryInsertionAdapter extends EntityInsertionAdapter<CategoryValue> {
    final SampleDao database;

    GlossaryInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `Glossary`(`category`,`phrase`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CategoryValue value) {
        statement.bindString(1, UserConverter.toJsonRemoteAccount(value.getCategory()));
        statement.bindString(2, value.getLabel());
    }
}
