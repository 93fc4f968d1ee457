/*
 * Stand-in for the Alibaba UTDID device-id storage (com.ta.utdid2): b (a key/value store kept
 * in one file, used like SharedPreferences), written from this app's first-commit caller
 * com.ta.utdid2.b.a.c. Values keep their types (String, Integer, Long, Float, Boolean); the
 * file holds the serialized map. Changes go through the editor a_2 and reach the file on commit.
 */
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b {

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    b(File file) {
        this.file = file;
        load();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            values.clear();
        }
    }

    private synchronized boolean write() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(values));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    /**
     * A new editor on this store.
     */
    public a_2 a() {
        return new a_2();
    }

    /**
     * true while the file this store was read from or last wrote is still on disk
     */
    public boolean b() {
        return file.exists();
    }

    public class a_2 {

        private final Map<String, Object> puts = new HashMap<>();
        private final List<String> removes = new ArrayList<>();
        private boolean clear = false;

        public a_2 a(String key, String value) {
            puts.put(key, value);
            return this;
        }

        public a_2 a(String key, int value) {
            puts.put(key, value);
            return this;
        }

        public a_2 a(String key, long value) {
            puts.put(key, value);
            return this;
        }

        public a_2 a(String key, float value) {
            puts.put(key, value);
            return this;
        }

        public a_2 a(String key, boolean value) {
            puts.put(key, value);
            return this;
        }

        /**
         * remove the key
         */
        public a_2 a(String key) {
            removes.add(key);
            return this;
        }

        /**
         * remove every key
         */
        public a_2 b() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (b.this) {
                if (clear) {
                    values.clear();
                    clear = false;
                }
                for (String key : removes) {
                    values.remove(key);
                }
                removes.clear();
                values.putAll(puts);
                puts.clear();
                return write();
            }
        }
    }
}
