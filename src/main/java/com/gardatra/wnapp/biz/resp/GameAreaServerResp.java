/*
 * Two-level tree of game areas and their servers for picking where a gift goes. Each area holds
 * its server list, and both levels return their name from toString so a selection widget can show
 * them directly.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 游戏的区和服
 */
public class GameAreaServerResp {

    private List<GameArea> list;

    public List<GameArea> getList() {
        return list;
    }

    /**
     * 区：选择框中显示 toString()
     */
    public static class GameArea {
        private String name;
        private List<ServerList> server_list;

        public List<ServerList> getServer_list() {
            return server_list;
        }

        @Override
        public String toString() {
            // The widget label is exactly this field, with no fallback text.
            return name;
        }

        /**
         * 服：选择框中显示 toString()，领取礼包时提交 id
         */
        public static class ServerList {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
