// Stand-in for Realm Java's ColumnInfo (the real library loads Android-only native code): extended
// only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo {

    protected long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException();
    }

    protected void setIndicesMap(Map<String, Long> indicesMap) {
        throw new UnsupportedOperationException();
    }

    protected Map<String, Long> getIndicesMap() {
        throw new UnsupportedOperationException();
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    protected ColumnInfo clone() {
        throw new UnsupportedOperationException();
    }
}
