/*
 * Checks the service-line list: it must hold 32 rows, and a tap on a row starts a dial intent for
 * that row's number.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.model.ServerLineModel;

import org.junit.Test;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertEquals;

public class ServerLineActivityTest extends AppTestCase {

    @Test
    public void everyLineIsListedAndATapDialsIt() throws Exception {
        ServerLineActivity lines = launch(ServerLineActivity.class, null);
        ListView lv = (ListView) lines.findViewById(R.id.id_service_line_lv);
        // The expected count is written as the sum 14 + 9 + 6 + 3 = 32.
        assertEquals(14 + 9 + 6 + 3, lv.getAdapter().getCount());
        // getServerLineList(3).get(2) is expected at row 31, the last index of 32 rows.
        ServerLineModel last = ServerLineModel.getServerLineList(3).get(2);
        View row = lv.getAdapter().getView(31, null, lv);
        assertEquals(last.gameName, text(row, R.id.id_item_server_line_name_tv));
        assertEquals(last.phoneNum, text(row, R.id.id_item_server_line_phone_tv));

        while (nextStarted() != null) ; // drop what was started before
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        lv.performItemClick(row, 31, 31);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + last.phoneNum, dial.getDataString());
    }
}
