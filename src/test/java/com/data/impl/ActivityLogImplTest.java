/*
 * Runs every write operation of ActivityLogImpl in order on one instance, then reads all rows
 * back. Rows 1, 2 and 3 are inserted, row 2's text is updated, and rows 1 and 3 are removed, so
 * exactly row 2 with "resynced" must remain.
 */
package com.data.impl;

import static org.junit.Assert.assertEquals;

import com.data.ActivityLogData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLogImplTest {
    // DatabaseHelper keeps its first instance for the whole run, so every operation is checked here
    @Test
    public void insertsUpdatesAndDeletesRows() {
        ActivityLogImpl log = new ActivityLogImpl(RuntimeEnvironment.getApplication());
        assertEquals(1, log.insert(new ActivityLogData(1, "opened")));
        log.insertAll(new ArrayList<ActivityLogData>(Arrays.asList(
                new ActivityLogData(2, "synced"), new ActivityLogData(3, "closed"))));
        assertEquals(1, log.update(new ActivityLogData(2, "resynced")));
        // The row is found even though its text is given as null, and the count of deleted rows is
        // 1.
        assertEquals(1, log.delete(new ActivityLogData(1, null)));
        // Rows 2 and 3 remain at this point; passing 3 must remove row 3 for the checks below to
        // hold.
        log.delete_list_position(3);

        List<ActivityLogData> rows = log.getActivityLog();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getId());
        assertEquals("resynced", rows.get(0).getActivityLog());
    }
}
