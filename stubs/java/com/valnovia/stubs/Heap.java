// Stand-in for the native library's memory: the C++ objects behind the SWIG proxies' pointers.
// A pointer is a handle into a thread-safe table; structs are field maps, std::vectors are lists.
package com.valnovia.stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Heap {

    /** Marks a struct member that is itself a native object (embedded, owned by its parent). */
    public static final class Member {
        final String type;

        public Member(String type) {
            this.type = type;
        }
    }

    /** One native object: a struct (fields) or a vector (items, objects or scalars). */
    public static final class Obj {
        public final String type;
        public final long handle;
        final Map<String, Object> fields = new LinkedHashMap<>();
        final List<Object> items = new ArrayList<>();
        volatile Object peer; // non-struct payload: the browser session of a RemoteBrowser

        Obj(String type, long handle) {
            this.type = type;
            this.handle = handle;
        }

        public synchronized Object get(String field) {
            Object value = fields.get(field);
            if (value == null && !fields.containsKey(field)) {
                throw new IllegalArgumentException(type + " has no field " + field);
            }
            return value instanceof Obj ? ((Obj) value).handle : value;
        }

        /** Sets a scalar field, or assigns a copy of value (an Obj) into a member. */
        public synchronized void set(String field, Object value) {
            Object old = fields.get(field);
            if (old instanceof Obj) {
                assign((Obj) old, (Obj) value);
            } else {
                // Null is stored as an empty string; a SWIG std::string setter throws
                // NullPointerException on null instead.
                fields.put(field, value == null ? "" : value);
            }
        }

        public synchronized Obj member(String field) {
            return (Obj) fields.get(field);
        }

        public String str(String field) {
            return (String) get(field);
        }

        /** Appends a copy, as push_back does. */
        public synchronized void add(Object value) {
            items.add(value instanceof Obj ? copyOf((Obj) value) : value);
        }

        public synchronized List<Object> items() {
            return new ArrayList<>(items);
        }
    }

    private static final Map<Long, Obj> TABLE = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(0x10000);
    private static final Map<String, Map<String, Object>> SCHEMA = new HashMap<>();
    private static final Map<String, Object> VECTOR_ELEMENTS = new HashMap<>();

    private Heap() {
    }

    /** Declares a struct field with its default value (or a Member). */
    public static synchronized void field(String type, String field, Object defaultValue) {
        SCHEMA.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(field, defaultValue);
    }

    /** Declares a vector type; element is the element's struct type (String) or a scalar class. */
    public static synchronized void vector(String type, Object element) {
        VECTOR_ELEMENTS.put(type, element);
    }

    public static Obj obj(long handle) {
        Obj obj = TABLE.get(handle);
        // A freed or unknown handle throws here, where C++ use after delete is undefined behavior.
        if (obj == null) {
            throw new IllegalStateException("no native object at " + handle);
        }
        return obj;
    }

    /** Allocates an object with every field at its default. */
    public static Obj create(String type) {
        Obj obj = new Obj(type, NEXT.addAndGet(16));
        Map<String, Object> schema;
        synchronized (Heap.class) {
            schema = SCHEMA.getOrDefault(type, Map.of());
        }
        for (Map.Entry<String, Object> e : schema.entrySet()) {
            Object def = e.getValue();
            obj.fields.put(e.getKey(), def instanceof Member ? create(((Member) def).type) : def);
        }
        TABLE.put(obj.handle, obj);
        return obj;
    }

    /** Registers a Java payload (a browser session) under a new handle. */
    public static long register(String type, Object peer) {
        Obj obj = create(type);
        obj.peer = peer;
        return obj.handle;
    }

    public static Object peer(long handle) {
        return obj(handle).peer;
    }

    public static Obj copyOf(Obj source) {
        Obj copy = create(source.type);
        assign(copy, source);
        return copy;
    }

    /** operator=: members are assigned in place, so their addresses stay valid. */
    public static void assign(Obj target, Obj source) {
        if (target == source) {
            return;
        }
        Map<String, Object> fields;
        List<Object> items;
        synchronized (source) {
            fields = new LinkedHashMap<>(source.fields);
            items = new ArrayList<>(source.items);
        }
        synchronized (target) {
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                Object value = e.getValue();
                if (value instanceof Obj) {
                    assign((Obj) target.fields.get(e.getKey()), (Obj) value);
                } else {
                    target.fields.put(e.getKey(), value);
                }
            }
            for (Object old : target.items) {
                free(old);
            }
            target.items.clear();
            for (Object item : items) {
                target.items.add(item instanceof Obj ? copyOf((Obj) item) : item);
            }
        }
    }

    /** Resets every field to its default and empties the vector. */
    public static void clear(Obj obj) {
        Map<String, Object> schema;
        synchronized (Heap.class) {
            schema = SCHEMA.getOrDefault(obj.type, Map.of());
        }
        synchronized (obj) {
            for (Map.Entry<String, Object> e : schema.entrySet()) {
                Object current = obj.fields.get(e.getKey());
                if (current instanceof Obj) {
                    clear((Obj) current);
                } else {
                    obj.fields.put(e.getKey(), e.getValue());
                }
            }
            for (Object item : obj.items) {
                free(item);
            }
            obj.items.clear();
        }
    }

    /** delete: frees the object with its members and elements. */
    public static void free(Object value) {
        if (!(value instanceof Obj)) {
            return;
        }
        Obj obj = (Obj) value;
        // A second free of the same object is ignored here; in C++ a second delete is undefined
        // behavior.
        if (TABLE.remove(obj.handle) == null) {
            return;
        }
        synchronized (obj) {
            for (Object field : obj.fields.values()) {
                free(field);
            }
            for (Object item : obj.items) {
                free(item);
            }
        }
    }

    public static void free(long handle) {
        Obj obj = TABLE.get(handle);
        if (obj != null) {
            free(obj);
        }
    }

    // ---- std::vector operations (SWIG's doGet/doAdd/... contract) ----

    static boolean holdsObjects(Obj vector) {
        synchronized (Heap.class) {
            return VECTOR_ELEMENTS.get(vector.type) instanceof String;
        }
    }

    /** Builds a vector of n copies of value (a handle for struct elements). */
    public static long filled(String type, int n, Object value) {
        Obj vector = create(type);
        for (int i = 0; i < n; i++) {
            vector.add(holdsObjects(vector) ? obj((Long) value) : value);
        }
        return vector.handle;
    }

    public static int size(long handle) {
        Obj vector = obj(handle);
        synchronized (vector) {
            return vector.items.size();
        }
    }

    public static void add(long handle, Object value) {
        Obj vector = obj(handle);
        vector.add(holdsObjects(vector) ? obj((Long) value) : value);
    }

    public static void insert(long handle, int index, Object value) {
        Obj vector = obj(handle);
        synchronized (vector) {
            if (index < 0 || index > vector.items.size()) {
                throw new IndexOutOfBoundsException("vector index out of range");
            }
            vector.items.add(index, holdsObjects(vector) ? copyOf(obj((Long) value)) : value);
        }
    }

    /** Element by index: a non-owning pointer for struct elements, the value otherwise. */
    public static Object at(long handle, int index) {
        Obj vector = obj(handle);
        synchronized (vector) {
            checkIndex(vector, index);
            Object item = vector.items.get(index);
            return item instanceof Obj ? ((Obj) item).handle : item;
        }
    }

    /** Removes and returns the element; a struct element becomes the caller's to delete. */
    public static Object remove(long handle, int index) {
        Obj vector = obj(handle);
        synchronized (vector) {
            checkIndex(vector, index);
            Object item = vector.items.remove(index);
            return item instanceof Obj ? ((Obj) item).handle : item;
        }
    }

    public static void removeRange(long handle, int from, int to) {
        Obj vector = obj(handle);
        synchronized (vector) {
            if (from < 0 || to > vector.items.size() || from > to) {
                throw new IndexOutOfBoundsException("vector index out of range");
            }
            List<Object> range = vector.items.subList(from, to);
            for (Object item : range) {
                free(item);
            }
            range.clear();
        }
    }

    /** Replaces the element and returns the old one (the caller's to delete, for structs). */
    public static Object replace(long handle, int index, Object value) {
        Obj vector = obj(handle);
        synchronized (vector) {
            checkIndex(vector, index);
            Object item = holdsObjects(vector) ? copyOf(obj((Long) value)) : value;
            Object old = vector.items.set(index, item);
            return old instanceof Obj ? ((Obj) old).handle : old;
        }
    }

    public static void clearVector(long handle) {
        clear(obj(handle));
    }

    private static void checkIndex(Obj vector, int index) {
        if (index < 0 || index >= vector.items.size()) {
            throw new IndexOutOfBoundsException("vector index out of range");
        }
    }
}
