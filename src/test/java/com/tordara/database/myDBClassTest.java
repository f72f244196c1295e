/*
 * Runs myDBClass against the catalogue database on the Standard_Shape table. The first test makes
 * a copy of row 206 and then walks it through insert, select, update and delete. It then checks
 * the catalogue counts and the order of the rows. The second test points each call at a table that
 * does not exist and checks the value that call returns.
 */
package com.tordara.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import ralrivel.steeltable.LaunchApp;

@RunWith(RobolectricTestRunner.class)
public class myDBClassTest {
    private static final String TABLE = "Standard_Shape";

    @Test
    public void catalogueCalls() throws Exception {
        // Runs the splash first, since it copies the databases into place before myDBClass opens
        // them.
        LaunchApp.start();
        myDBClass db = new myDBClass(RuntimeEnvironment.getApplication());

        ArrayList<HashMap<String, String>> channel = db.SelectStandardSteel(TABLE, "BS", "Channel");
        assertEquals(1, channel.size());
        assertEquals("206", channel.get(0).get("Item"));
        assertEquals("pic_c", channel.get(0).get("Picture"));

        // The Item is given explicitly, and InsertData's result here equals it.
        long item = db.InsertData(TABLE, "600", "BS", "Channel", "S275", "pic_c");
        assertEquals(600, item);
        assertArrayEquals(new String[]{"600", "BS", "Channel", "S275", "pic_c"}, db.SelectData(TABLE, "600"));
        // The copy joins row 206, so BS Channel now has two rows.
        assertEquals(2, db.SelectStandardSteel(TABLE, "BS", "Channel").size());
        // the copy differs from row 206 in its Item alone, so it is no new group
        assertEquals(43, db.SelectAllData(TABLE).size());
        assertEquals(42, db.SelectGroupName(TABLE).size());
        // Groups come back with the ASTM standard first.
        assertEquals("ASTM", db.SelectGroupName(TABLE).get(0).get("Standard"));

        assertEquals(1, db.UpdateData(TABLE, "600", "BS", "Parallel Channel", "S355", "pic_c"));
        assertArrayEquals(new String[]{"600", "BS", "Parallel Channel", "S355", "pic_c"}, db.SelectData(TABLE, "600"));
        // An Item with no row changes nothing and gives 0, not the -1 a failing call gives.
        assertEquals(0, db.UpdateData(TABLE, "999", "BS", "none", "S355", "pic_c"));

        assertEquals(1, db.DeleteData(TABLE, "600"));
        assertNull(db.SelectData(TABLE, "600"));
        // A second delete of the same Item finds no row and gives 0.
        assertEquals(0, db.DeleteData(TABLE, "600"));
        ArrayList<HashMap<String, String>> all = db.SelectAllData(TABLE);
        // After the delete, SelectAllData again runs from Item 101 to Item 508.
        assertEquals("101", all.get(0).get("Item"));
        assertEquals("508", all.get(all.size() - 1).get("Item"));
    }

    @Test
    public void callsOnAMissingTableGiveTheirErrorValues() throws Exception {
        LaunchApp.start();
        myDBClass db = new myDBClass(RuntimeEnvironment.getApplication());
        // On a missing table the writing calls give -1 and the reading calls give null, and no
        // exception reaches the test.
        assertEquals(-1, db.InsertData("Missing", null, "BS", "Channel", "S275", "pic_c"));
        assertEquals(-1, db.UpdateData("Missing", "101", "BS", "x", "S275", "pic_c"));
        assertEquals(-1, db.DeleteData("Missing", "101"));
        assertNull(db.SelectData("Missing", "101"));
        assertNull(db.SelectAllData("Missing"));
        assertNull(db.SelectStandardName("Missing"));
    }
}
