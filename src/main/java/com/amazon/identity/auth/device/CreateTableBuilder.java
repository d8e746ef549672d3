/*
 * Builds SQL CREATE TABLE statements. addColumn and addConstraint append to one ordered definition
 * list, and the two output methods join that list with commas after the table name. Call order
 * sets the order in the statement: new CreateTableBuilder("t").addColumn("id",
 * "INTEGER").addConstraint("PRIMARY KEY (id)") yields "CREATE TABLE t (id INTEGER, PRIMARY KEY
 * (id));".
 */
package com.amazon.identity.auth.device;

import android.text.TextUtils;

import java.util.ArrayList;

public final class CreateTableBuilder {
    private ArrayList<String> columnDefinitions;
    private ArrayList<String> columnNames;
    private String tableName;

    public CreateTableBuilder(final String tableName) {
        columnNames = new ArrayList<>();
        columnDefinitions = new ArrayList<>();
        this.tableName = tableName;
    }

    public final CreateTableBuilder addColumn(final String columnName, final String columnType) {
        columnNames.add(columnName);
        columnDefinitions.add(columnName + " " + columnType);
        return this;
    }

    @Override
    public final String toString() {
        // With nothing added, the join is empty and the result is "CREATE TABLE t ();".
        return String.format("CREATE TABLE %s (%s);", new Object[]{
                tableName,
                columnDefinitions == null ? null : TextUtils.join(", ", columnDefinitions)});
    }

    public final CreateTableBuilder addConstraint(final String constraint) {
        columnDefinitions.add(constraint);
        return this;
    }

    public final String toSqlIfNotExists() {
        return String.format("CREATE TABLE IF NOT EXISTS %s (%s);", new Object[]{
                tableName,
                columnDefinitions == null ? null : TextUtils.join(", ", columnDefinitions)});
    }
}
