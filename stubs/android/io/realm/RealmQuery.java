// Stand-in for Realm's io.realm.RealmQuery (Realm is served by no registry): conditions on a
// model's fields, all of which must hold. Field values are read by reflection from the stored
// objects' fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<Condition>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Condition(field(fieldName, String.class), false, value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Condition(field(fieldName, Integer.class), false, value));
        return this;
    }

    /** Case-sensitive, as Realm's default. */
    public RealmQuery<E> contains(String fieldName, String value) {
        conditions.add(new Condition(field(fieldName, String.class), true, value));
        return this;
    }

    /**
     * The stored objects are filtered once, when this is called, so later changes to the Realm
     * never reach the returned results. Realm's RealmResults, by contrast, update as the Realm
     * changes.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<E>();
        for (E object : realm.objects(clazz)) {
            boolean matches = true;
            for (Condition condition : conditions) {
                if (!condition.matches(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(object);
            }
        }
        return new RealmResults<E>(realm, found);
    }

    /** The model's field of that name; Realm refuses a missing field or a value of another type. */
    private Field field(String fieldName, Class<?> valueType) {
        // A dotted name naming a linked object's field is looked up here as one plain field name,
        // so it fails. Realm follows links in query field names.
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                Class<?> type = field.getType();
                boolean integer = type == int.class || type == Integer.class || type == long.class
                        || type == Long.class || type == short.class || type == Short.class
                        || type == byte.class || type == Byte.class;
                if (valueType == Integer.class ? !integer : type != valueType) {
                    throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                            + type.getSimpleName() + ", expected " + valueType.getSimpleName() + ".");
                }
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    private static final class Condition {
        private final Field field;
        private final boolean contains;
        private final Object value;

        Condition(Field field, boolean contains, Object value) {
            this.field = field;
            this.contains = contains;
            this.value = value;
        }

        boolean matches(Object object) {
            Object fieldValue;
            try {
                fieldValue = field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (contains) {
                return fieldValue != null && ((String) fieldValue).contains((String) value);
            }
            if (value == null || fieldValue == null) {
                return value == fieldValue;
            }
            if (value instanceof Number) {
                return ((Number) value).longValue() == ((Number) fieldValue).longValue();
            }
            return value.equals(fieldValue);
        }
    }
}
