/*
 * List item pairing a CommentProto.Comment with a liked flag. Both are plain mutable fields that
 * start as null and false. The d, f, e and g overrides return fixed values (true, false, true, 2)
 * and ignore both fields.
 */
package com.ll.llgame.module.message.item;

import com.protocol.pb.CommentProto;
import com.chad.library.a.a.c.c_2;

public final class LikeItem extends c_2 {
    private CommentProto.Comment info;
    private boolean liked;

    public final CommentProto.Comment getInfo() {
        return this.info;
    }

    public final void setInfo(CommentProto.Comment value) {
        this.info = value;
    }

    public final void setLiked(boolean value) {
        this.liked = value;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public int g() {
        return 2;
    }
}
