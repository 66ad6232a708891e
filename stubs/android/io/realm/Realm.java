// Stand-in for Realm's io.realm.Realm (Realm is served by no registry; its native core can't run
// on the JVM). It really keeps the objects: each configuration name has one in-memory store,
// shared by every instance of that name in the process until deleteRealm. copyToRealm stores a
// copy of the object's fields; queries and results hand out the stored objects themselves.
// Changes need a write transaction, as in Realm, and cancelTransaction undoes them.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** The stored objects of each configuration name, by model class. */
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES =
            new HashMap<String, Map<Class<?>, List<RealmModel>>>();

    private static RealmConfiguration defaultConfiguration;

    final long threadId;
    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> store;
    private boolean closed;
    private boolean inTransaction;
    // What the store held when the transaction began: the lists and a copy of each object.
    private Map<Class<?>, List<RealmModel>> savedLists;
    private Map<RealmModel, RealmModel> savedObjects;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        synchronized (STORES) {
            Map<Class<?>, List<RealmModel>> s = STORES.get(configuration.getRealmFileName());
            if (s == null) {
                s = new HashMap<Class<?>, List<RealmModel>>();
                STORES.put(configuration.getRealmFileName(), s);
            }
            this.store = s;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Without a default configuration set, opens the Realm named default.realm. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            configuration = new RealmConfiguration(RealmConfiguration.DEFAULT_REALM_NAME,
                    RealmConfiguration.DEFAULT_REALM_NAME);
        }
        return new Realm(configuration);
    }

    /** Drops every object kept under the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            STORES.remove(configuration.getRealmFileName());
        }
        return true;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void close() {
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + getPath());
        }
        synchronized (store) {
            savedLists = new HashMap<Class<?>, List<RealmModel>>();
            savedObjects = new IdentityHashMap<RealmModel, RealmModel>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : store.entrySet()) {
                savedLists.put(entry.getKey(), new ArrayList<RealmModel>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    savedObjects.put(object, copyOf(object));
                }
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        inTransaction = false;
        savedLists = null;
        savedObjects = null;
    }

    /** Puts the store back as it was when the transaction began. */
    public void cancelTransaction() {
        checkIfInTransaction();
        synchronized (store) {
            store.clear();
            store.putAll(savedLists);
            for (Map.Entry<RealmModel, RealmModel> entry : savedObjects.entrySet()) {
                copyFields(entry.getValue(), entry.getKey());
            }
        }
        inTransaction = false;
        savedLists = null;
        savedObjects = null;
    }

    /** Stores a copy of the object and returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        E copy = copyOf(object);
        add(copy);
        return copy;
    }

    /** Stores a copy of each object and returns the stored copies. */
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfInTransaction();
        if (objects == null) {
            return new ArrayList<E>();
        }
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    private void add(RealmModel object) {
        synchronized (store) {
            List<RealmModel> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<RealmModel>();
                store.put(object.getClass(), objects);
            }
            objects.add(object);
        }
    }

    /** The stored objects of the class, in the order they were added. */
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        List<E> result = new ArrayList<E>();
        synchronized (store) {
            List<RealmModel> objects = store.get(clazz);
            if (objects != null) {
                for (RealmModel object : objects) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    void remove(RealmModel object) {
        synchronized (store) {
            List<RealmModel> objects = store.get(object.getClass());
            if (objects != null) {
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i) == object) {
                        objects.remove(i);
                        return;
                    }
                }
            }
        }
    }

    private static <E extends RealmModel> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copyOf(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        copyFields(object, copy);
        return copy;
    }

    /** Copies the model's own fields (those below RealmObject) from one object to another. */
    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
