// Stand-in server (see StandInServer): per-user stores of what clients have written, kept in memory.
package com.ll.stub.server;

import com.common.proto.AppInfoProto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Written {
    private Written() {
    }

    /** A list kept under kind for one user (uin 0 = anonymous); callers synchronize on it. */
    @SuppressWarnings("unchecked")
    static <T> List<T> list(StandInServer s, String kind, long uin) {
        synchronized (s.written()) {
            return (List<T>) s.written().computeIfAbsent(kind + ":" + uin, k -> new ArrayList<T>());
        }
    }

    /** A map kept under kind for one user; callers synchronize on it. */
    @SuppressWarnings("unchecked")
    static <K, V> Map<K, V> map(StandInServer s, String kind, long uin) {
        synchronized (s.written()) {
            return (Map<K, V>) s.written().computeIfAbsent(kind + ":" + uin, k -> new LinkedHashMap<K, V>());
        }
    }

    static boolean loggedIn(AppInfoProto.RequestHeader header) {
        return header.getUin() != 0 && !header.getLoginKey().isEmpty();
    }

    static int i(String v) {
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static long l(String v) {
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }
}
