/*
 * Contract for storing any object: insert, update and delete it, and map it to column values.
 */
package in.database;

import android.content.ContentValues;

public interface DatabaseOperation {
    long insert(Object object);

    int update(Object object);

    int delete(Object object);

    ContentValues getContentValues(Object object);
}
