/*
 * Robolectric tests for the channel editor. Each test copies the channel file to external storage,
 * opens the transfer screen through Host and reads the file. It then taps a row of the channel
 * list to start the editor for that channel. Edits go through the editor's views, and their effect
 * is checked on the static config, on the views and on the rows read back from the file with
 * SQLite. The screen and file are set up once per test instance and reused when a test opens a
 * second channel, so later opens see what earlier ones saved.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fensanix.ble.operation.OperationActivity;
import com.fensanix.ble.operation.OperationActivityList;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditChannelTest {

    /**
     * Created with each test instance, so Bluetooth is already on and the service binding is
     * stubbed before any activity is built.
     */
    private final Host host = new Host();
    private File file;
    /**
     * Null until the first open; after that, the one transfer screen whose list every later open
     * in the same test clicks.
     */
    private OperationActivityList screen;
    /**
     * The editor opened last, kept so a test can recreate it as the system would.
     */
    private ActivityController<OperationActivity> controller;

    /**
     * The first call copies the file, opens the screen and reads radio.db3; later calls skip that
     * and only click the row at the given position. The editor is built from the intent the click
     * started, run through setup, and the main looper is idled so posted work has finished before
     * the editor is returned.
     */
    private OperationActivity open(int position) throws Exception {
        if (screen == null) {
            file = ChannelFile.copyTo(Host.externalStorage());
            screen = host.openTransferScreen().get();
            Host.read(screen, "radio.db3");
        }
        ListView list = screen.findViewById(R.id.task_lv);
        // The position is passed as the item id as well.
        list.performItemClick(Host.row(list, position), position, position);
        // Takes the intent the screen started; the editor is built from that intent rather than
        // launched by the system.
        controller = Robolectric.buildActivity(OperationActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        Host.idle();
        return controller.get();
    }

    /** Column values of the file's channel rows, by ID. */
    private String rows(String columns) {
        // Opened read-only on each call, so the result shows what the file holds at that moment,
        // for example right after a save.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select " + columns + " from channeldata order by ID", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Values are joined by a space and each row ends with a newline: two columns over
                // two rows give "a b\nc d\n". A null column appears as the text "null".
                rows.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? " " : "\n");
            }
        }
        cursor.close();
        db.close();
        return rows.toString();
    }

    /**
     * The field takes focus, gets the text, then focus moves to the other field, so the value is
     * committed the way leaving the field commits it.
     */
    private static void commit(EditText field, String text, EditText other) {
        field.requestFocus();
        field.setText(text);
        other.requestFocus();
    }

    @Test
    public void editsTheSecondChannelAndSavesItIntoTheFile() throws Exception {
        // Position 1 is the second channel, named Repeater in the file.
        OperationActivity editor = open(1);
        assertEquals("Repeater", OperationActivity.config.getName());
        String columns = "Name, RX_Fre, Power, TalkAround, TDMA, Invert";
        // Snapshot of all channel rows before editing, used to show that only the second row
        // changes.
        String before = rows(columns);

        EditText rx = editor.findViewById(R.id.et_RX_Fre);
        EditText tx = editor.findViewById(R.id.et_Offset_Fre);
        // 439.5 is accepted; 500 is out of range and the field then shows 480.
        commit(rx, "439.5", tx);
        commit(rx, "500", tx);
        assertEquals("480", rx.getText().toString());
        ((Spinner) editor.findViewById(R.id.spin_power)).setSelection(3);
        ((CheckBox) editor.findViewById(R.id.chk_talkAround)).performClick();
        // Each menu tap switches tabs; idling lets the fragment change finish before the next
        // tab's views are looked up.
        editor.findViewById(R.id.iv_menu_1).performClick();
        Host.idle();
        ((CheckBox) editor.findViewById(R.id.chk_tdma)).performClick();
        editor.findViewById(R.id.iv_menu_2).performClick();
        Host.idle();
        ((CheckBox) editor.findViewById(R.id.chk_invert)).performClick();
        List<Fragment> tabs = editor.getSupportFragmentManager().getFragments();
        // After the last menu tap only the third fragment is visible; the other two are hidden,
        // not removed.
        assertTrue(tabs.get(0).isHidden() && tabs.get(1).isHidden() && !tabs.get(2).isHidden());

        editor.findViewById(R.id.btn_Save).performClick();

        assertTrue(editor.isFinishing());
        String[] old = before.split("\n");
        // Only the middle row differs: name kept, RX 439.5, power 3 from the spinner position, and
        // the three toggled boxes stored as 1. Rows one and three match the snapshot.
        assertEquals(old[0] + "\nRepeater 439.5 3 1 1 1\n" + old[2] + "\n", rows(columns));
        ListView list = screen.findViewById(R.id.task_lv);
        // The list entry is the name, two spaces, then the receive frequency.
        assertEquals("Repeater  439.5", list.getItemAtPosition(1).toString());

        // Reuses the same screen; the power change is made and then cancelled, so the file must
        // still hold the rows saved above.
        editor = open(0);
        ((Spinner) editor.findViewById(R.id.spin_power)).setSelection(0);
        Host.idle();
        editor.findViewById(R.id.btn_Cancel).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(old[0] + "\nRepeater 439.5 3 1 1 1\n" + old[2] + "\n", rows(columns));
    }

    @Test
    public void theTransmitFrequencySetsTheDuplexDirectionAndOffset() throws Exception {
        // Position 2, whose receive frequency is 146.52, as the last assert shows.
        OperationActivity editor = open(2);
        EditText rx = editor.findViewById(R.id.et_RX_Fre);
        EditText tx = editor.findViewById(R.id.et_Offset_Fre);
        // 147.12 is 0.6 above 146.52, giving direction 1 and offset 0.6.
        commit(tx, "147.12", rx);
        assertEquals(1, OperationActivity.config.getDup());
        assertEquals(0.6, OperationActivity.config.getOffset_Fre(), 1e-9);
        // 145.92 is 0.6 below 146.52, giving direction 2 with the same offset.
        commit(tx, "145.92", rx);
        assertEquals(2, OperationActivity.config.getDup());
        assertEquals(0.6, OperationActivity.config.getOffset_Fre(), 1e-9);
        // Equal to the receive frequency: direction 0 and offset 0.
        commit(tx, "146.52", rx);
        assertEquals(0, OperationActivity.config.getDup());
        assertEquals(0, OperationActivity.config.getOffset_Fre(), 0);

        // Both fields are cleared and 100 is entered; the transmit field then shows 136.
        commit(tx, "147.12", rx);
        commit(tx, "", rx);
        commit(rx, "", tx);
        commit(tx, "100", rx);
        assertEquals("136", tx.getText().toString());
        editor.findViewById(R.id.iv_menu_0).performClick();
        // Committing the field's shown text again leaves direction 1, offset 0.6 and receive
        // 146.52, as set by the 147.12 entry.
        commit(tx, tx.getText().toString(), rx);
        assertEquals(1, OperationActivity.config.getDup());
        assertEquals(0.6, OperationActivity.config.getOffset_Fre(), 1e-9);
        assertEquals(146.52, OperationActivity.config.getRX_Fre(), 0);
    }

    @Test
    public void theSquelchConditionOffersWhatTheEncoderAndRepeaterSettingsAllow() throws Exception {
        OperationActivity editor = open(2);
        // The third tab holds the squelch, encoder and rpga spinners.
        editor.findViewById(R.id.iv_menu_2).performClick();
        Host.idle();
        Spinner sqlcon = editor.findViewById(R.id.spin_sqlcon);
        Spinner encoder = editor.findViewById(R.id.spin_enc_Type);
        ((Spinner) editor.findViewById(R.id.spin_rpga)).setSelection(1);
        Host.idle();
        // With rpga at position 1, squelch position 1 stores the value 2.
        sqlcon.setSelection(1);
        Host.idle();
        assertEquals(2, OperationActivity.config.getSQLCON());
        encoder.setSelection(1);
        Host.idle();
        // With encoder position 1 there are five squelch choices; with position 0 only two. The
        // selection stays at position 1 and the stored value at 2.
        assertEquals(5, sqlcon.getCount());
        encoder.setSelection(0);
        Host.idle();
        assertEquals(2, sqlcon.getCount());
        assertEquals(1, sqlcon.getSelectedItemPosition());
        assertEquals(2, OperationActivity.config.getSQLCON());
    }

    @Test
    public void theEditorRecreatedByTheSystemKeepsItsThreeTabs() throws Exception {
        open(0);
        // Recreation restores the tab fragments; exactly three must remain, not a second set added
        // on top.
        controller.recreate();
        Host.idle();
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void savingAChannelUntouchedKeepsItsTones() throws Exception {
        String columns = "Dec_Type, Dec_CTCSS, Dec_DCS, Enc_Type, Enc_CTCSS, Enc_DCS";
        // The first two channels are opened in turn, each with the third tab shown, then saved
        // unchanged; the six tone columns must match the snapshot taken before.
        for (int position = 0; position < 2; position++) {
            OperationActivity editor = open(position);
            String before = rows(columns);
            editor.findViewById(R.id.iv_menu_2).performClick();
            Host.idle();
            editor.findViewById(R.id.btn_Save).performClick();
            assertEquals(before, rows(columns));
        }
    }
}
