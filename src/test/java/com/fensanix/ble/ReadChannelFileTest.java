/*
 * Tests reading a channel file from the transfer screen into the static TrackerDatabase model, and
 * what happens when the file is not a channel file or stops being one. Each test builds its own
 * Host, places a file in external storage, opens the transfer screen and picks the file through
 * Host.read. A refused write is seen through the latest toast.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelProfile;
import com.calteto.config.ZoneInfo;
import com.calteto.database.ChannelDao;
import com.calteto.database.ZoneDao;
import com.fensanix.ble.operation.OperationActivityList;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadChannelFileTest {

    @Test
    public void readPicksTheFileAndLoadsTheModel() throws Exception {
        Host host = new Host();
        File file = ChannelFile.copyTo(Host.externalStorage());
        OperationActivityList screen = host.openTransferScreen().get();

        Host.read(screen, "radio.db3");

        assertTrue(TrackerDatabase.dataLoaded);
        // After a read the screen title is the file's absolute path.
        assertEquals(file.getAbsolutePath(), screen.getTitle().toString());
        assertEquals(3, TrackerDatabase.channelItems.size());
        assertEquals("Repeater", TrackerDatabase.channelItems.get(1).getName());
        assertEquals(438.025, TrackerDatabase.channelItems.get(1).getRX_Fre(), 0);
        ZoneInfo zone = TrackerDatabase.zoneItems.get(0);
        assertEquals("Zone 1", zone.getZoneName());
        // The second entry of the first zone points at channel index 2; the second zone has one
        // entry.
        assertEquals(2, zone.getZoneDatassList().get(1).getCH_Index());
        assertEquals(1, TrackerDatabase.zoneItems.get(1).getZoneDatassList().size());
        assertEquals(10000, TrackerDatabase.contactItems.size());
        assertEquals("Alice", TrackerDatabase.contactItems.get(0).getChannelName());
        assertEquals(ChannelFile.MODEL, TrackerDatabase.machineSettings.getValue());
        // The screen's list shows one row per loaded channel.
        assertEquals(3, ((ListView) screen.findViewById(R.id.task_lv)).getCount());
    }

    @Test
    public void aFileThatIsNotAChannelFileLoadsNothingAndWriteRefuses() throws Exception {
        Host host = new Host();
        // Plain text under a .db3 name, so the dialog lists it but it cannot be read as a channel
        // database.
        Files.write(new File(Host.externalStorage(), "notes.db3").toPath(), "not a channel file".getBytes());
        OperationActivityList screen = host.openTransferScreen().get();
        // Connected first, so a refused write is due to no data and not to a missing link, which
        // closes the screen with another error.
        host.connect();

        Host.read(screen, "notes.db3");
        assertFalse(TrackerDatabase.dataLoaded);

        screen.findViewById(R.id.write_btn).performClick();
        assertEquals(screen.getString(R.string.error_4), ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aReloadThatFailsLeavesNothingLoaded() throws Exception {
        Host host = new Host();
        File file = ChannelFile.copyTo(Host.externalStorage());
        OperationActivityList screen = host.openTransferScreen().get();
        host.connect();
        Host.read(screen, "radio.db3");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The machine table is dropped after a good read, so the reload that follows fails.
        db.execSQL("drop table machine");
        db.close();

        screen.reloadChannels();

        // The earlier load must not survive the failed reload.
        assertFalse(TrackerDatabase.dataLoaded);
        screen.findViewById(R.id.write_btn).performClick();
        assertEquals(screen.getString(R.string.error_4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFileReadStaysOpenForTheNextLoadAndEverySave() throws Exception {
        Host host = new Host();
        ChannelFile.copyTo(Host.externalStorage());
        OperationActivityList screen = host.openTransferScreen().get();
        Host.read(screen, "radio.db3");

        ChannelDao channels = new ChannelDao(screen);
        List<ChannelProfile> loaded = channels.loadChannels();
        // Two loaded channels inserted again: 3 plus 2 gives 5, which shows the DAO works on the
        // file that was read.
        channels.insertChannel(loaded.get(0));
        channels.insertChannel(loaded.get(1));
        assertEquals(5, channels.loadChannels().size());
        assertEquals(2, new ZoneDao(screen).loadZones().size());
    }
}
