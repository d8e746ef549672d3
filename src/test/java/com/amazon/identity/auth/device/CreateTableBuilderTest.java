/*
 * Checks that CreateTableBuilder writes its columns, then its constraints, in call order, both as
 * a plain CREATE TABLE from toString and with IF NOT EXISTS.
 */
package com.amazon.identity.auth.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateTableBuilderTest {
    @Test
    public void buildsColumnsThenConstraintsInCallOrder() {
        final CreateTableBuilder builder = new CreateTableBuilder("accounts")
                .addColumn("directed_id", "TEXT NOT NULL")
                .addColumn("display_name", "TEXT")
                .addConstraint("PRIMARY KEY (directed_id)");

        // Parts are separated by a comma and a space, and the statement ends with a semicolon.
        assertEquals("CREATE TABLE accounts (directed_id TEXT NOT NULL, display_name TEXT, PRIMARY KEY (directed_id));",
                builder.toString());
        assertEquals("CREATE TABLE IF NOT EXISTS accounts (directed_id TEXT NOT NULL, display_name TEXT, PRIMARY KEY (directed_id));",
                builder.toSqlIfNotExists());
    }
}
