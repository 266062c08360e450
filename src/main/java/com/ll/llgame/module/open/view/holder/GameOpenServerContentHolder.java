/*
 * Binds a generic item but accepts only a DownloadButtonItem with game data. It writes the game
 * name, and joins the server name and opening time into one line.
 */
package com.ll.llgame.module.open.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.util.DateFormatter;

/**
 * An open-server row (view type 11): the game's name, the server's name and when it opens.
 * Rows that carry no game show nothing.
 */
public class GameOpenServerContentHolder extends d_2<com.chad.library.a.a.c.c_2> {
    private final TextView name;
    private final TextView server;

    public GameOpenServerContentHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.game_open_server_content_name);
        server = itemView.findViewById(R.id.game_open_server_content_server);
    }

    @Override
    public void a(com.chad.library.a.a.c.c_2 item) {
        super.a(item);
        // Clearing both texts here keeps a recycled row from showing the previous game.
        if (!(item instanceof DownloadButtonItem) || ((DownloadButtonItem) item).getData() == null) {
            name.setText("");
            server.setText("");
            return;
        }
        GameProto2.FuzzyData game = ((DownloadButtonItem) item).getData();
        name.setText(game.getBase().getName());
        GameProto2.OpenServiceInfo open = game.getOpenServiceInfo();
        // The open time is scaled by 1000L before formatting; zero or negative means there is no
        // time part.
        String when = open.getOpenTime() > 0 ? DateFormatter.format(open.getOpenTime() * 1000L) : "";
        // trim drops the join's stray space: server "S1" with no time gives "S1", and no server
        // name with a time gives just the time.
        server.setText((open.getServerName() + " " + when).trim());
    }
}
