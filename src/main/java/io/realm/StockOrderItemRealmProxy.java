/*
 * Backs StockOrderItem objects with rows of a Realm table. This proxy subclass overrides every
 * field accessor so that it reads and writes a row column instead of a Java field, and its static
 * helpers set up, check, fill and copy that table. Column positions are resolved once into
 * StockOrderItemColumnInfo, which validateTable builds. Every accessor and bulk writer then
 * indexes the row through those positions. Each proxy takes its Realm, row and column info lazily
 * from BaseRealm.objectContext, so that context must be filled in before a proxy is built. Data
 * enters through JSON import, copy/copyOrUpdate or the native insert paths, and leaves again
 * through createDetachedCopy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dalmelio.netsurf_direct_us.models.StockOrderItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of StockOrderItem. Its realmGet$/realmSet$ overrides never touch the inherited
 * fields; they go to the row held in proxyState. The columnInfo and proxyState fields are filled
 * together by injectObjectContext and are then read by every accessor, by toString, equals and
 * hashCode.
 */
public class StockOrderItemRealmProxy extends StockOrderItem
    implements RealmObjectProxy, StockOrderItemRealmProxyInterface {

    /**
     * Holds the table column position of each of the 13 persisted fields, so accessors index the
     * row by number instead of looking columns up by name on each call. It is Cloneable, so a copy
     * can be taken and later overwritten in place through copyColumnInfoFrom.
     */
    static final class StockOrderItemColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each value is a column index in the actual table, not a position in FIELD_NAMES. Because
         * the constructor looks every column up by name, these can differ from the declaration
         * order when an existing table arranges its columns differently.
         */
        public long areaLocationIndex;
        public long fullAddressIndex;
        public long latitudeOfConsumerIndex;
        public long longitudeOfConsumerIndex;
        public long mobileNumberIndex;
        public long nameIndex;
        public long orderDateIndex;
        public long orderIDIndex;
        public long typeofConsumerIndex;
        public long orderStatusIndex;
        public long orderStatusIDIndex;
        public long totalDiscountIndex;
        public long totalOrderAmountIndex;

        /**
         * Looks up every field by name in the given table. It records each index both in the
         * matching typed field and as a name-to-index pair in a map handed to the base class, so
         * after construction the two views hold the same numbers.
         */
        StockOrderItemColumnInfo(String path, Table table) {
            // Capacity hint for the 13 fields stored below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.areaLocationIndex = getValidColumnIndex(path, table, "StockOrderItem", "areaLocation");
            indicesMap.put("areaLocation", this.areaLocationIndex);
            this.fullAddressIndex = getValidColumnIndex(path, table, "StockOrderItem", "fullAddress");
            indicesMap.put("fullAddress", this.fullAddressIndex);
            this.latitudeOfConsumerIndex = getValidColumnIndex(path, table, "StockOrderItem", "latitudeOfConsumer");
            indicesMap.put("latitudeOfConsumer", this.latitudeOfConsumerIndex);
            this.longitudeOfConsumerIndex = getValidColumnIndex(path, table, "StockOrderItem", "longitudeOfConsumer");
            indicesMap.put("longitudeOfConsumer", this.longitudeOfConsumerIndex);
            this.mobileNumberIndex = getValidColumnIndex(path, table, "StockOrderItem", "mobileNumber");
            indicesMap.put("mobileNumber", this.mobileNumberIndex);
            this.nameIndex = getValidColumnIndex(path, table, "StockOrderItem", "name");
            indicesMap.put("name", this.nameIndex);
            this.orderDateIndex = getValidColumnIndex(path, table, "StockOrderItem", "orderDate");
            indicesMap.put("orderDate", this.orderDateIndex);
            this.orderIDIndex = getValidColumnIndex(path, table, "StockOrderItem", "orderID");
            indicesMap.put("orderID", this.orderIDIndex);
            this.typeofConsumerIndex = getValidColumnIndex(path, table, "StockOrderItem", "typeofConsumer");
            indicesMap.put("typeofConsumer", this.typeofConsumerIndex);
            this.orderStatusIndex = getValidColumnIndex(path, table, "StockOrderItem", "orderStatus");
            indicesMap.put("orderStatus", this.orderStatusIndex);
            this.orderStatusIDIndex = getValidColumnIndex(path, table, "StockOrderItem", "orderStatusID");
            indicesMap.put("orderStatusID", this.orderStatusIDIndex);
            this.totalDiscountIndex = getValidColumnIndex(path, table, "StockOrderItem", "totalDiscount");
            indicesMap.put("totalDiscount", this.totalDiscountIndex);
            this.totalOrderAmountIndex = getValidColumnIndex(path, table, "StockOrderItem", "totalOrderAmount");
            indicesMap.put("totalOrderAmount", this.totalOrderAmountIndex);

            // Publishes the name-to-index pairs to the ColumnInfo base class, which keeps them
            // alongside the typed fields above.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index of this instance with those of another instance, which must be a
         * StockOrderItemColumnInfo or the cast throws ClassCastException. Because the update
         * happens in place, proxies already holding this object see the new positions without
         * being rebuilt. A new persisted field needs a line here as well, or its index would stay
         * as it was after a copy.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final StockOrderItemColumnInfo otherInfo = (StockOrderItemColumnInfo) other;
            this.areaLocationIndex = otherInfo.areaLocationIndex;
            this.fullAddressIndex = otherInfo.fullAddressIndex;
            this.latitudeOfConsumerIndex = otherInfo.latitudeOfConsumerIndex;
            this.longitudeOfConsumerIndex = otherInfo.longitudeOfConsumerIndex;
            this.mobileNumberIndex = otherInfo.mobileNumberIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.orderDateIndex = otherInfo.orderDateIndex;
            this.orderIDIndex = otherInfo.orderIDIndex;
            this.typeofConsumerIndex = otherInfo.typeofConsumerIndex;
            this.orderStatusIndex = otherInfo.orderStatusIndex;
            this.orderStatusIDIndex = otherInfo.orderStatusIDIndex;
            this.totalDiscountIndex = otherInfo.totalDiscountIndex;
            this.totalOrderAmountIndex = otherInfo.totalOrderAmountIndex;

            // The indices map is taken from the other instance too, so name-based lookups and the
            // typed fields keep matching.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the base class clone and narrows the return type so callers need no cast.
         * The index fields are primitives, so the copy keeps its own 13 numbers even if the source
         * is later changed through copyColumnInfoFrom.
         */
        @Override
        public final StockOrderItemColumnInfo clone() {
            return (StockOrderItemColumnInfo) super.clone();
        }

    }
    /**
     * Column positions used by every accessor on this proxy; assigned only in injectObjectContext.
     */
    private StockOrderItemColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It stays null until injectObjectContext runs, which
     * is why each accessor checks it first.
     */
    private ProxyState<StockOrderItem> proxyState;
    /**
     * Field names in the same order that createRealmObjectSchema and initTable declare them. The
     * static block wraps the list as unmodifiable, so getFieldNames can hand out this one shared
     * instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("areaLocation");
        fieldNames.add("fullAddress");
        fieldNames.add("latitudeOfConsumer");
        fieldNames.add("longitudeOfConsumer");
        fieldNames.add("mobileNumber");
        fieldNames.add("name");
        fieldNames.add("orderDate");
        fieldNames.add("orderID");
        fieldNames.add("typeofConsumer");
        fieldNames.add("orderStatus");
        fieldNames.add("orderStatusID");
        fieldNames.add("totalDiscount");
        fieldNames.add("totalOrderAmount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * StockOrderItem's constructor runs before this body, and any setter it calls arrives while
     * proxyState is still null; the lazy inject in every accessor covers that case. The null check
     * here keeps a ProxyState already built during that phase, which survives because the field
     * has no initializer. setConstructionFinished then moves setters from the construction branch
     * to the normal write path.
     */
    StockOrderItemRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    private void injectObjectContext() {
        // Reads the context filled in by whoever is creating this object. Column info, Realm, row
        // and flags are all taken as given, so that context must be set before construction
        // starts.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StockOrderItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StockOrderItem>(StockOrderItem.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the object is still being constructed are stored
        // or dropped; see the construction branch in each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$areaLocation() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Realm's validity check runs before every read, so a read on a closed Realm or from the
        // wrong thread throws instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A column null comes back as null. The cast changes nothing, which is why
        // @SuppressWarnings("cast") sits above.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaLocationIndex);
    }

    /**
     * Has two paths, chosen by the construction state. While the object is being constructed, the
     * value is either dropped or written through the row's Table with the row index and a trailing
     * true flag. After construction, it goes through the Row after a validity check. In both paths
     * null is written as a column null, which initTable allows because every String column is
     * created nullable.
     */
    public void realmSet$areaLocation(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When the creating context did not accept default values, any value assigned during
            // construction is dropped and the row keeps its current content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null gets its own setNull call rather than being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.areaLocationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaLocationIndex, row.getIndex(), value, true);
            return;
        }
        // Once construction is finished, every write is preceded by the same validity check that
        // reads use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaLocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaLocationIndex, value);
    }

    /**
     * Same read path as areaLocation, against fullAddressIndex. A wrong index in any accessor
     * would silently read or write another column, because nothing compares the name.
     */
    @SuppressWarnings("cast")
    public String realmGet$fullAddress() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fullAddressIndex);
    }

    public void realmSet$fullAddress(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fullAddressIndex, value);
    }

    /**
     * Latitude is kept as text in a String column. No numeric parsing or range check happens here
     * or in the setter.
     */
    @SuppressWarnings("cast")
    public String realmGet$latitudeOfConsumer() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latitudeOfConsumerIndex);
    }

    public void realmSet$latitudeOfConsumer(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeOfConsumerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latitudeOfConsumerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeOfConsumerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latitudeOfConsumerIndex, value);
    }

    /**
     * Stored as text in the same way as latitudeOfConsumer. The two are independent columns, and
     * nothing checks that they are set together.
     */
    @SuppressWarnings("cast")
    public String realmGet$longitudeOfConsumer() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longitudeOfConsumerIndex);
    }

    public void realmSet$longitudeOfConsumer(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeOfConsumerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.longitudeOfConsumerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeOfConsumerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.longitudeOfConsumerIndex, value);
    }

    /**
     * mobileNumber is plain text; no format check is made on read or write.
     */
    @SuppressWarnings("cast")
    public String realmGet$mobileNumber() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobileNumberIndex);
    }

    public void realmSet$mobileNumber(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobileNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobileNumberIndex, value);
    }

    /**
     * Model field called name, unrelated to the table name returned by getTableName.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * orderDate is a String column, so any sort or comparison of it works on the text, not on time
     * order.
     */
    @SuppressWarnings("cast")
    public String realmGet$orderDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderDateIndex);
    }

    public void realmSet$orderDate(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.orderDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderDateIndex, value);
    }

    /**
     * Integer column created non-nullable, so getLong always has a number to return, and the long
     * cast changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$orderID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderIDIndex);
    }

    /**
     * There is no null branch here. The parameter is a primitive long and the column is
     * non-nullable, so both paths write the value directly.
     */
    public void realmSet$orderID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderIDIndex, value);
    }

    /**
     * typeofConsumer is free text; nothing here limits it to a set of values.
     */
    @SuppressWarnings("cast")
    public String realmGet$typeofConsumer() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeofConsumerIndex);
    }

    public void realmSet$typeofConsumer(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeofConsumerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeofConsumerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeofConsumerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeofConsumerIndex, value);
    }

    /**
     * orderStatus text is stored separately from orderStatusID, and nothing here keeps the two
     * consistent.
     */
    @SuppressWarnings("cast")
    public String realmGet$orderStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderStatusIndex);
    }

    public void realmSet$orderStatus(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.orderStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderStatusIndex, value);
    }

    /**
     * Second non-nullable integer column; it reads like orderID.
     */
    @SuppressWarnings("cast")
    public long realmGet$orderStatusID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderStatusIDIndex);
    }

    /**
     * No null branch, for the same reason as realmSet$orderID.
     */
    public void realmSet$orderStatusID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderStatusIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderStatusIDIndex, value);
    }

    /**
     * Float column created non-nullable; values that came from JSON doubles were already narrowed
     * to float before reaching the row.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalDiscount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalDiscountIndex);
    }

    /**
     * Primitive float: the value is written as is, with no null case and no rounding beyond what
     * float storage gives.
     */
    public void realmSet$totalDiscount(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.totalDiscountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalDiscountIndex, value);
    }

    /**
     * Second non-nullable float column; it reads like totalDiscount.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalOrderAmount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalOrderAmountIndex);
    }

    /**
     * Same two write paths as realmSet$totalDiscount.
     */
    public void realmSet$totalOrderAmount(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.totalOrderAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalOrderAmountIndex, value);
    }

    /**
     * Returns the schema entry for StockOrderItem, creating it with all 13 properties only when
     * the schema has none yet. A later call returns the existing entry unchanged, even if its
     * properties differ from these. The last Property flag is true only for the four primitive
     * fields, the same ones initTable creates non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("StockOrderItem")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("StockOrderItem");
            realmObjectSchema.add(new Property("areaLocation", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fullAddress", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("latitudeOfConsumer", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("longitudeOfConsumer", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mobileNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("orderDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("orderID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("typeofConsumer", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("orderStatus", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("orderStatusID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("totalDiscount", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("totalOrderAmount", RealmFieldType.FLOAT, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("StockOrderItem");
    }

    /**
     * Creates the backing table and its 13 columns when the Realm lacks it; otherwise it returns
     * the existing table without checking its columns, which is validateTable's job. String
     * columns are added nullable and the long and float columns non-nullable, matching which
     * setters have a null branch.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_StockOrderItem")) {
            Table table = sharedRealm.getTable("class_StockOrderItem");
            table.addColumn(RealmFieldType.STRING, "areaLocation", true);
            table.addColumn(RealmFieldType.STRING, "fullAddress", true);
            table.addColumn(RealmFieldType.STRING, "latitudeOfConsumer", true);
            table.addColumn(RealmFieldType.STRING, "longitudeOfConsumer", true);
            table.addColumn(RealmFieldType.STRING, "mobileNumber", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "orderDate", true);
            table.addColumn(RealmFieldType.INTEGER, "orderID", false);
            table.addColumn(RealmFieldType.STRING, "typeofConsumer", true);
            table.addColumn(RealmFieldType.STRING, "orderStatus", true);
            table.addColumn(RealmFieldType.INTEGER, "orderStatusID", false);
            table.addColumn(RealmFieldType.FLOAT, "totalDiscount", false);
            table.addColumn(RealmFieldType.FLOAT, "totalOrderAmount", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_StockOrderItem");
    }

    /**
     * Checks an existing table against the 13 fields and returns the column positions the
     * accessors will use. It throws RealmMigrationNeededException at the first mismatch. The table
     * must exist, and each field must be present, of the expected type and with the expected
     * nullability.
     */
    public static StockOrderItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_StockOrderItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'StockOrderItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_StockOrderItem");
        final long columnCount = table.getColumnCount();
        // Fewer than 13 columns always fails. More than 13 fails unless allowExtraColumns is set,
        // in which case only a debug line is logged. For example, 15 columns with the flag set
        // passes on, while 12 throws before the flag is consulted.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Name-to-type map of every actual column, extras included, so each expected field is
        // found by name whatever its position. Extra columns are never looked at again.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks, so the nullability checks
        // below can query the table by index.
        final StockOrderItemColumnInfo columnInfo = new StockOrderItemColumnInfo(sharedRealm.getPath(), table);

        // Each field goes through three checks in order: it is present, it has the expected
        // RealmFieldType, and it has the expected nullability. String fields must be nullable,
        // because their setters write nulls.
        if (!columnTypes.containsKey("areaLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaLocation") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaLocation' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaLocationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaLocation' is required. Either set @Required to field 'areaLocation' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fullAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullAddress' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullAddress' is required. Either set @Required to field 'fullAddress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latitudeOfConsumer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitudeOfConsumer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitudeOfConsumer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'latitudeOfConsumer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.latitudeOfConsumerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitudeOfConsumer' is required. Either set @Required to field 'latitudeOfConsumer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitudeOfConsumer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitudeOfConsumer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitudeOfConsumer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'longitudeOfConsumer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.longitudeOfConsumerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitudeOfConsumer' is required. Either set @Required to field 'longitudeOfConsumer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mobileNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobileNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobileNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobileNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobileNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobileNumber' is required. Either set @Required to field 'mobileNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'orderDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderDate' is required. Either set @Required to field 'orderDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // The long and float fields need the opposite: a nullable column is rejected because a
        // primitive getter cannot return null.
        if (!columnTypes.containsKey("orderID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'orderID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderID' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("typeofConsumer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'typeofConsumer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeofConsumer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'typeofConsumer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeofConsumerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'typeofConsumer' is required. Either set @Required to field 'typeofConsumer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'orderStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderStatus' is required. Either set @Required to field 'orderStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderStatusID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderStatusID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderStatusID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'orderStatusID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderStatusIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderStatusID' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderStatusID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalDiscount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalDiscount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalDiscount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalDiscount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalDiscountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalDiscount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalDiscount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalOrderAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalOrderAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalOrderAmount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalOrderAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalOrderAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalOrderAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalOrderAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only reached when all 13 fields passed; accessors then use these positions for every
        // read and write.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it, and its order matches the
     * schema declaration.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed StockOrderItem from a JSONObject. The row is added to the Realm before any
     * key is read, so a JSONException or IllegalArgumentException thrown partway leaves that row
     * with whatever had been set by then. Only keys present in the JSON are written, and absent
     * keys keep the values set during creation.
     */
    @SuppressWarnings("cast")
    public static StockOrderItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final StockOrderItem obj = realm.createObjectInternal(StockOrderItem.class, true, Collections.<String>emptyList());
        // A JSON null becomes a column null for each String field. getString on a non-string value
        // such as 12 stores its text form "12", because org.json coerces it.
        if (json.has("areaLocation")) {
            if (json.isNull("areaLocation")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$areaLocation(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$areaLocation((java.lang.String) json.getString("areaLocation"));
            }
        }
        if (json.has("fullAddress")) {
            if (json.isNull("fullAddress")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$fullAddress(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$fullAddress((java.lang.String) json.getString("fullAddress"));
            }
        }
        if (json.has("latitudeOfConsumer")) {
            if (json.isNull("latitudeOfConsumer")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$latitudeOfConsumer(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$latitudeOfConsumer((java.lang.String) json.getString("latitudeOfConsumer"));
            }
        }
        if (json.has("longitudeOfConsumer")) {
            if (json.isNull("longitudeOfConsumer")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$longitudeOfConsumer(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$longitudeOfConsumer((java.lang.String) json.getString("longitudeOfConsumer"));
            }
        }
        if (json.has("mobileNumber")) {
            if (json.isNull("mobileNumber")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$mobileNumber(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$mobileNumber((java.lang.String) json.getString("mobileNumber"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("orderDate")) {
            if (json.isNull("orderDate")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderDate(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderDate((java.lang.String) json.getString("orderDate"));
            }
        }
        // For the primitive fields an explicit JSON null is rejected instead of being turned into
        // 0, while a missing key simply leaves the field unchanged.
        if (json.has("orderID")) {
            if (json.isNull("orderID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderID' to null.");
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderID((long) json.getLong("orderID"));
            }
        }
        if (json.has("typeofConsumer")) {
            if (json.isNull("typeofConsumer")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$typeofConsumer(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$typeofConsumer((java.lang.String) json.getString("typeofConsumer"));
            }
        }
        if (json.has("orderStatus")) {
            if (json.isNull("orderStatus")) {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatus(null);
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatus((java.lang.String) json.getString("orderStatus"));
            }
        }
        if (json.has("orderStatusID")) {
            if (json.isNull("orderStatusID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderStatusID' to null.");
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatusID((long) json.getLong("orderStatusID"));
            }
        }
        // getDouble is narrowed to float, so precision is lost: 0.1 is stored as 0.1f, which reads
        // back as 0.10000000149011612 when widened to double.
        if (json.has("totalDiscount")) {
            if (json.isNull("totalDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDiscount' to null.");
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$totalDiscount((float) json.getDouble("totalDiscount"));
            }
        }
        if (json.has("totalOrderAmount")) {
            if (json.isNull("totalOrderAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalOrderAmount' to null.");
            } else {
                ((StockOrderItemRealmProxyInterface) obj).realmSet$totalOrderAmount((float) json.getDouble("totalOrderAmount"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static StockOrderItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final StockOrderItem obj = new StockOrderItem();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaLocation")) {
                // A null token must be consumed with skipValue before the loop moves on; otherwise
                // the next nextName call would find a pending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$areaLocation(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$areaLocation((java.lang.String) reader.nextString());
                }
            } else if (name.equals("fullAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$fullAddress(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$fullAddress((java.lang.String) reader.nextString());
                }
            } else if (name.equals("latitudeOfConsumer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$latitudeOfConsumer(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$latitudeOfConsumer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("longitudeOfConsumer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$longitudeOfConsumer(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$longitudeOfConsumer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mobileNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$mobileNumber(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$mobileNumber((java.lang.String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("orderDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderDate(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderDate((java.lang.String) reader.nextString());
                }
            } else if (name.equals("orderID")) {
                // The null is consumed and then rejected. Nothing has reached the Realm yet, so
                // the exception leaves no partial row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderID' to null.");
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderID((long) reader.nextLong());
                }
            } else if (name.equals("typeofConsumer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$typeofConsumer(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$typeofConsumer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("orderStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatus(null);
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatus((java.lang.String) reader.nextString());
                }
            } else if (name.equals("orderStatusID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderStatusID' to null.");
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$orderStatusID((long) reader.nextLong());
                }
            } else if (name.equals("totalDiscount")) {
                // Narrowed to float as in the JSONObject path. nextDouble also accepts a quoted
                // number such as "2.5".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDiscount' to null.");
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$totalDiscount((float) reader.nextDouble());
                }
            } else if (name.equals("totalOrderAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalOrderAmount' to null.");
                } else {
                    ((StockOrderItemRealmProxyInterface) obj).realmSet$totalOrderAmount((float) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array under them.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm does the actual write, so the caller must have a write transaction open on
        // realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object managed by realm for the given StockOrderItem. A proxy from a Realm on
     * another thread is rejected, and a proxy already in a Realm with the same path is returned as
     * is. An object already copied in this operation comes from cache, and anything else is copied
     * into a new row.
     */
    public static StockOrderItem copyOrUpdate(Realm realm, StockOrderItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the path check, so an object from the same file opened on
        // another thread is rejected instead of being returned.
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for one copy operation, so the same
        // source passed twice ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (StockOrderItem) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and fills every field from newObject through the accessor
     * interface, which works for unmanaged objects and proxies alike. The source is put in cache
     * before the fields are copied, so a repeated lookup during the same operation finds the new
     * row.
     */
    public static StockOrderItem copy(Realm realm, StockOrderItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy is public, so it checks the cache itself as well as through copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (StockOrderItem) realmObjectProxy;
        }
        StockOrderItem realmObject = realm.createObjectInternal(StockOrderItem.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$areaLocation(((StockOrderItemRealmProxyInterface) newObject).realmGet$areaLocation());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$fullAddress(((StockOrderItemRealmProxyInterface) newObject).realmGet$fullAddress());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$latitudeOfConsumer(((StockOrderItemRealmProxyInterface) newObject).realmGet$latitudeOfConsumer());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$longitudeOfConsumer(((StockOrderItemRealmProxyInterface) newObject).realmGet$longitudeOfConsumer());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$mobileNumber(((StockOrderItemRealmProxyInterface) newObject).realmGet$mobileNumber());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$name(((StockOrderItemRealmProxyInterface) newObject).realmGet$name());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$orderDate(((StockOrderItemRealmProxyInterface) newObject).realmGet$orderDate());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$orderID(((StockOrderItemRealmProxyInterface) newObject).realmGet$orderID());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$typeofConsumer(((StockOrderItemRealmProxyInterface) newObject).realmGet$typeofConsumer());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$orderStatus(((StockOrderItemRealmProxyInterface) newObject).realmGet$orderStatus());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$orderStatusID(((StockOrderItemRealmProxyInterface) newObject).realmGet$orderStatusID());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$totalDiscount(((StockOrderItemRealmProxyInterface) newObject).realmGet$totalDiscount());
        ((StockOrderItemRealmProxyInterface) realmObject).realmSet$totalOrderAmount(((StockOrderItemRealmProxyInterface) newObject).realmGet$totalOrderAmount());
        // The returned object is the managed copy; newObject itself stays as it was.
        return realmObject;
    }

    /**
     * Writes one object straight into a new row through the native table pointer, without creating
     * a proxy, and returns the row index. A proxy already managed by a Realm with the same path is
     * not copied; its existing row index is returned. Null String fields are not written at all,
     * while the primitive fields always are.
     */
    public static long insert(Realm realm, StockOrderItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StockOrderItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column positions come from the schema's cached info for the class, not from a proxy.
        StockOrderItemColumnInfo columnInfo = (StockOrderItemColumnInfo) realm.schema.getColumnInfo(StockOrderItem.class);
        // Adds exactly one empty row. Its index goes into cache before any field is filled, so the
        // caller can map the source object to that row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$areaLocation = ((StockOrderItemRealmProxyInterface)object).realmGet$areaLocation();
        if (realmGet$areaLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, realmGet$areaLocation, false);
        }
        String realmGet$fullAddress = ((StockOrderItemRealmProxyInterface)object).realmGet$fullAddress();
        if (realmGet$fullAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
        }
        String realmGet$latitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$latitudeOfConsumer();
        if (realmGet$latitudeOfConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, realmGet$latitudeOfConsumer, false);
        }
        String realmGet$longitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$longitudeOfConsumer();
        if (realmGet$longitudeOfConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, realmGet$longitudeOfConsumer, false);
        }
        String realmGet$mobileNumber = ((StockOrderItemRealmProxyInterface)object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, realmGet$mobileNumber, false);
        }
        String realmGet$name = ((StockOrderItemRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$orderDate = ((StockOrderItemRealmProxyInterface)object).realmGet$orderDate();
        if (realmGet$orderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderDateIndex, rowIndex, realmGet$orderDate, false);
        }
        // Primitive fields have no null case and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderID(), false);
        String realmGet$typeofConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$typeofConsumer();
        if (realmGet$typeofConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, realmGet$typeofConsumer, false);
        }
        String realmGet$orderStatus = ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatus();
        if (realmGet$orderStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, realmGet$orderStatus, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderStatusIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatusID(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalDiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalOrderAmountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalOrderAmount(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert; the table, pointer and column info are resolved once for the whole
     * iterator. An object already in cache is skipped, so a duplicate in the iterator, or an
     * object written earlier with the same cache, gets no second row. Every element must be a
     * StockOrderItem, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StockOrderItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        StockOrderItemColumnInfo columnInfo = (StockOrderItemColumnInfo) realm.schema.getColumnInfo(StockOrderItem.class);
        StockOrderItem object = null;
        while (objects.hasNext()) {
            object = (StockOrderItem) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed in this Realm is recorded with its own row index and
                // is not copied; continue skips the field writes.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per object not seen before; its index is cached right away, as in
                // the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$areaLocation = ((StockOrderItemRealmProxyInterface)object).realmGet$areaLocation();
                if (realmGet$areaLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, realmGet$areaLocation, false);
                }
                String realmGet$fullAddress = ((StockOrderItemRealmProxyInterface)object).realmGet$fullAddress();
                if (realmGet$fullAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
                }
                String realmGet$latitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$latitudeOfConsumer();
                if (realmGet$latitudeOfConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, realmGet$latitudeOfConsumer, false);
                }
                String realmGet$longitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$longitudeOfConsumer();
                if (realmGet$longitudeOfConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, realmGet$longitudeOfConsumer, false);
                }
                String realmGet$mobileNumber = ((StockOrderItemRealmProxyInterface)object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, realmGet$mobileNumber, false);
                }
                String realmGet$name = ((StockOrderItemRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$orderDate = ((StockOrderItemRealmProxyInterface)object).realmGet$orderDate();
                if (realmGet$orderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderDateIndex, rowIndex, realmGet$orderDate, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderID(), false);
                String realmGet$typeofConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$typeofConsumer();
                if (realmGet$typeofConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, realmGet$typeofConsumer, false);
                }
                String realmGet$orderStatus = ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatus();
                if (realmGet$orderStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, realmGet$orderStatus, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderStatusIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatusID(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalDiscount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalOrderAmountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalOrderAmount(), false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that null String fields are written as explicit
     * column nulls instead of being left out, so every column of the new row is set from the
     * object. A proxy from the same Realm again just returns its existing row index.
     */
    public static long insertOrUpdate(Realm realm, StockOrderItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StockOrderItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        StockOrderItemColumnInfo columnInfo = (StockOrderItemColumnInfo) realm.schema.getColumnInfo(StockOrderItem.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$areaLocation = ((StockOrderItemRealmProxyInterface)object).realmGet$areaLocation();
        if (realmGet$areaLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, realmGet$areaLocation, false);
        } else {
            // The explicit setNull is the only difference from insert for this field.
            Table.nativeSetNull(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, false);
        }
        String realmGet$fullAddress = ((StockOrderItemRealmProxyInterface)object).realmGet$fullAddress();
        if (realmGet$fullAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, false);
        }
        String realmGet$latitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$latitudeOfConsumer();
        if (realmGet$latitudeOfConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, realmGet$latitudeOfConsumer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, false);
        }
        String realmGet$longitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$longitudeOfConsumer();
        if (realmGet$longitudeOfConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, realmGet$longitudeOfConsumer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, false);
        }
        String realmGet$mobileNumber = ((StockOrderItemRealmProxyInterface)object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, realmGet$mobileNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, false);
        }
        String realmGet$name = ((StockOrderItemRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$orderDate = ((StockOrderItemRealmProxyInterface)object).realmGet$orderDate();
        if (realmGet$orderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderDateIndex, rowIndex, realmGet$orderDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderID(), false);
        String realmGet$typeofConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$typeofConsumer();
        if (realmGet$typeofConsumer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, realmGet$typeofConsumer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, false);
        }
        String realmGet$orderStatus = ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatus();
        if (realmGet$orderStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, realmGet$orderStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderStatusIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatusID(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalDiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalOrderAmountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalOrderAmount(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It handles cache and same-Realm objects like the bulk insert,
     * and differs only in the explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StockOrderItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        StockOrderItemColumnInfo columnInfo = (StockOrderItemColumnInfo) realm.schema.getColumnInfo(StockOrderItem.class);
        StockOrderItem object = null;
        while (objects.hasNext()) {
            object = (StockOrderItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$areaLocation = ((StockOrderItemRealmProxyInterface)object).realmGet$areaLocation();
                if (realmGet$areaLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, realmGet$areaLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaLocationIndex, rowIndex, false);
                }
                String realmGet$fullAddress = ((StockOrderItemRealmProxyInterface)object).realmGet$fullAddress();
                if (realmGet$fullAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, false);
                }
                String realmGet$latitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$latitudeOfConsumer();
                if (realmGet$latitudeOfConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, realmGet$latitudeOfConsumer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeOfConsumerIndex, rowIndex, false);
                }
                String realmGet$longitudeOfConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$longitudeOfConsumer();
                if (realmGet$longitudeOfConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, realmGet$longitudeOfConsumer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeOfConsumerIndex, rowIndex, false);
                }
                String realmGet$mobileNumber = ((StockOrderItemRealmProxyInterface)object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, realmGet$mobileNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberIndex, rowIndex, false);
                }
                String realmGet$name = ((StockOrderItemRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$orderDate = ((StockOrderItemRealmProxyInterface)object).realmGet$orderDate();
                if (realmGet$orderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderDateIndex, rowIndex, realmGet$orderDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderDateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderID(), false);
                String realmGet$typeofConsumer = ((StockOrderItemRealmProxyInterface)object).realmGet$typeofConsumer();
                if (realmGet$typeofConsumer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, realmGet$typeofConsumer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeofConsumerIndex, rowIndex, false);
                }
                String realmGet$orderStatus = ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatus();
                if (realmGet$orderStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, realmGet$orderStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderStatusIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderStatusIDIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$orderStatusID(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalDiscount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalOrderAmountIndex, rowIndex, ((StockOrderItemRealmProxyInterface)object).realmGet$totalOrderAmount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged StockOrderItem holding the current values of realmObject, with one copy
     * per source object kept in cache. It returns null when realmObject is null or currentDepth
     * exceeds maxDepth: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns
     * null. The cache entry records the shallowest depth at which the object was copied.
     */
    public static StockOrderItem createDetachedCopy(StockOrderItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StockOrderItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object copied first at depth 2 and met again at depth 3 gets its
                // stored copy back untouched.
                return (StockOrderItem)cachedObject.object;
            } else {
                // If the same object is met again at depth 1 after being copied at depth 2, the
                // instance is kept, its minDepth is lowered to 1 and its fields are copied again
                // below.
                unmanagedObject = (StockOrderItem)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new StockOrderItem();
            // Caching before the field copies lets a later visit during the same detach find this
            // object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$areaLocation(((StockOrderItemRealmProxyInterface) realmObject).realmGet$areaLocation());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$fullAddress(((StockOrderItemRealmProxyInterface) realmObject).realmGet$fullAddress());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$latitudeOfConsumer(((StockOrderItemRealmProxyInterface) realmObject).realmGet$latitudeOfConsumer());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$longitudeOfConsumer(((StockOrderItemRealmProxyInterface) realmObject).realmGet$longitudeOfConsumer());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$mobileNumber(((StockOrderItemRealmProxyInterface) realmObject).realmGet$mobileNumber());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$name(((StockOrderItemRealmProxyInterface) realmObject).realmGet$name());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$orderDate(((StockOrderItemRealmProxyInterface) realmObject).realmGet$orderDate());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$orderID(((StockOrderItemRealmProxyInterface) realmObject).realmGet$orderID());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$typeofConsumer(((StockOrderItemRealmProxyInterface) realmObject).realmGet$typeofConsumer());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$orderStatus(((StockOrderItemRealmProxyInterface) realmObject).realmGet$orderStatus());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$orderStatusID(((StockOrderItemRealmProxyInterface) realmObject).realmGet$orderStatusID());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$totalDiscount(((StockOrderItemRealmProxyInterface) realmObject).realmGet$totalDiscount());
        ((StockOrderItemRealmProxyInterface) unmanagedObject).realmSet$totalOrderAmount(((StockOrderItemRealmProxyInterface) realmObject).realmGet$totalOrderAmount());
        // The result is a plain object; later changes to the row do not reach it, and changes to
        // it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Lists every field in declaration order as {name:value} pairs between "StockOrderItem = ["
     * and "]", separated by commas, for example StockOrderItem =
     * [{areaLocation:null},...,{totalOrderAmount:12.5}]. A proxy that is no longer valid prints
     * "Invalid object" and reads no column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockOrderItem = [");
        stringBuilder.append("{areaLocation:");
        // Each String getter is called twice, once for the null test and once for the value. A
        // column null prints as the word null.
        stringBuilder.append(realmGet$areaLocation() != null ? realmGet$areaLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullAddress:");
        stringBuilder.append(realmGet$fullAddress() != null ? realmGet$fullAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitudeOfConsumer:");
        stringBuilder.append(realmGet$latitudeOfConsumer() != null ? realmGet$latitudeOfConsumer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitudeOfConsumer:");
        stringBuilder.append(realmGet$longitudeOfConsumer() != null ? realmGet$longitudeOfConsumer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileNumber:");
        stringBuilder.append(realmGet$mobileNumber() != null ? realmGet$mobileNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderDate:");
        stringBuilder.append(realmGet$orderDate() != null ? realmGet$orderDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderID:");
        // Primitive fields print their number directly, using Java's long and float formatting,
        // e.g. 12.5 or 0.1.
        stringBuilder.append(realmGet$orderID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeofConsumer:");
        stringBuilder.append(realmGet$typeofConsumer() != null ? realmGet$typeofConsumer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderStatus:");
        stringBuilder.append(realmGet$orderStatus() != null ? realmGet$orderStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderStatusID:");
        stringBuilder.append(realmGet$orderStatusID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDiscount:");
        stringBuilder.append(realmGet$totalDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalOrderAmount:");
        stringBuilder.append(realmGet$totalOrderAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the per-object state that copyOrUpdate, insert and insertOrUpdate read to find
        // this object's Realm and row.
        return proxyState;
    }

    /**
     * Hashes the identity of the backing row, not the field values: the Realm file path, the table
     * name and the row index. Two proxies on the same row of the same file get equal hashes, which
     * matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 for each component makes the order of path, table
        // and index affect the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XORing its high and low halves. For index 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, the same table
     * name and the same row index. Because of the getClass comparison, a proxy never equals an
     * unmanaged StockOrderItem, even one with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StockOrderItemRealmProxy aStockOrderItem = (StockOrderItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStockOrderItem.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStockOrderItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aStockOrderItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Internal table name, the model name with a class_ prefix, and the same string that initTable
     * and validateTable use.
     */
    public static String getTableName() {
        return "class_StockOrderItem";
    }

}
