/*
 * Defines a Realm-stored record with an int id, a timestamp string and a note. The getters read
 * through the realmGet$ accessors that implement CryptoRealmProxyInterface. Only note has a public
 * setter, so id and timestamp change only through realmSet$id and realmSet$timestamp.
 */
package dalmelio.netsurf_direct_us.models;

import io.realm.CryptoRealmProxyInterface;
import io.realm.RealmObject;

public class Crypto extends RealmObject implements CryptoRealmProxyInterface {

    int id;
    String timestamp;
    String note;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Crypto(){
    }

    public int getId() {
        return realmGet$id();
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
