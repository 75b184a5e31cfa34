/*
 * Provides fixed phone-line directories for a help screen. getServerLineList picks one of four
 * hard-coded groups by an integer type and builds a new list of label/number pairs. Most labels
 * end with the line or menu path to choose after the call connects, and the number is the text to
 * dial. Nothing is cached or shared, so every call allocates new objects and callers may change
 * the returned list without affecting later calls.
 */
package com.gardatra.wnapp.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One directory row; both fields are public and mutable and are not validated, so null values pass
 * straight through.
 */
public class ServerLineModel {

    /**
     * Display text; most rows end with a dash and a line number or menu path (such as 3-1-8) to
     * pick once the call connects.
     */
    public String gameName;

    /**
     * Number to dial, kept as formatted text with its dash; several rows share one number and
     * differ only in the extension in their label.
     */
    public String phoneNum;

    public ServerLineModel(String gameName, String phoneNum) {
        this.gameName = gameName;
        this.phoneNum = phoneNum;
    }

    /**
     * Entries come back in insertion order. Type 0 yields 14 entries, 1 yields 9, 2 yields 6 and 3
     * yields 3. Any other value matches no case and returns an empty list rather than null, so
     * callers must handle a size of zero.
     */
    public static List<ServerLineModel> getServerLineList(int type) {
        List<ServerLineModel> serverLineModelList = new ArrayList<>();
        ServerLineModel serverLineModel;
        switch (type) {
            case 0:
                serverLineModelList.clear();
                // Numbers repeat across rows (the first and seventh rows share one), so a number
                // cannot serve as a unique key for a row.
                serverLineModel = new ServerLineModel("九阴真经手游-拨通请转2号线", "0000-00000001");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("太极熊猫-拨通请转8号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("关云长-拨通请转1号线", "0000-00000003");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("天子手游-拨通请转2号线", "0000-00000003");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("樱花三国-拨通请转2号线", "0000-00000004");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("横行冒险王-拨通请转1号线", "0000-00000004");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("九阳神功手游-拨通请转2号线", "0000-00000001");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("战塔英雄-拨通请转7号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("魔法呆呆碰-拨通请转9号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("音乐侠谭维维-拨通请转6号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("仙之痕-拨通请转5号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("让麻将飞-拨通请转3号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("英雄之城II-拨通请转2号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("龙战-拨通请转1号线", "0000-00000002");
                serverLineModelList.add(serverLineModel);
                break;
            case 1:
                serverLineModelList.clear();
                serverLineModel = new ServerLineModel("九阴真经-拨通请转1号线", "0000-00000005");
                serverLineModelList.add(serverLineModel);
                // From this row on the extensions are multi-step menu paths: press 3, then 1, then
                // the final digit.
                serverLineModel = new ServerLineModel("黑金-拨通请转3-1-8号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("音乐侠-拨通请转3-1-6号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("企鹅战争-拨通请转3-1-5号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("航海世纪-拨通请转3-1-1号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("舞街区-拨通请转3-1-3号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("天子-拨通请转3-1-4号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("机甲世纪-拨通请转3-1-2号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("九阳神功-拨通请转1号线", "0000-00000001");
                serverLineModelList.add(serverLineModel);
                break;
            case 2:
                serverLineModelList.clear();
                // This group uses the same top menu branch as type 1 but the second submenu
                // (3-2-x), with the final digit choosing the title.
                serverLineModel = new ServerLineModel("大三国志-拨通请转3-2-5号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("大航海志-拨通请转3-2-3号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("帝国文明-拨通请转3-2-1号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("英雄之城-拨通请转3-2-2号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("大武侠志-拨通请转3-2-6号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("X幻想-拨通请转3-2-7号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                break;
            case 3:
                serverLineModelList.clear();
                // Unlike the other rows in this group, this label has no transfer suffix.
                serverLineModel = new ServerLineModel("客服热线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("投诉热线-拨通请转4号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                serverLineModel = new ServerLineModel("家长监护工程热线-拨通请转7号线", "0000-00000006");
                serverLineModelList.add(serverLineModel);
                break;
        }
        // The list is created at the start of each call, so the clear() calls in the cases never
        // touch data seen by another caller.
        return serverLineModelList;
    }
}
