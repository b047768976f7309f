// Stand-in for Realm Java's Row (the real library loads Android-only native code): named only by
// the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm.internal;

public interface Row {

    long getIndex();

    Table getTable();

    String getString(long columnIndex);

    long getLong(long columnIndex);

    float getFloat(long columnIndex);

    void setNull(long columnIndex);

    void setString(long columnIndex, String value);

    void setLong(long columnIndex, long value);

    void setFloat(long columnIndex, float value);
}
