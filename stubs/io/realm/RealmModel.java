// Stand-in for Realm Java's RealmModel (the real library loads Android-only native code): marks a
// class whose objects the in-memory Realm stores.
package io.realm;

public interface RealmModel {
}
