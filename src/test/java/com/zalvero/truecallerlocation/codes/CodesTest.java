/*
 * Drives the code screens and the contact search under Robolectric and checks what their lists
 * show after each tap or typed query. Every check reads rows back as text. rows() first runs the
 * main looper so that posted filtering and layout finish, then joins each row's TextViews with
 * spaces, so a city reads as its code followed by its name. The contact tests register an
 * in-memory SQLite table under the contacts authority before the search screen starts, so the
 * app's own selection and arguments run against three known contacts. READ_CONTACTS is granted
 * only where a test expects results.
 */
package com.zalvero.truecallerlocation.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.SearchUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SearchUserFragment;

// A tall screen, so every row of the short lists is laid out.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CodesTest {

    // Stands in for the contacts provider: a table whose selection and ? arguments really run.
    public static class ContactsProvider extends ContentProvider {
        /**
         * Set in onCreate, and both add and query use it, so rows can only be added after
         * Robolectric has set the provider up.
         */
        public SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives a database held only in memory, so each provider built by
            // contacts() starts empty.
            db = SQLiteDatabase.create(null);
            // The two column names are the values of Phone.DISPLAY_NAME and Phone.NUMBER, so a
            // projection or selection written with those constants resolves against this table.
            db.execSQL("CREATE TABLE phones (display_name TEXT, data1 TEXT)");
            return true;
        }

        /**
         * Inserts one contact row; a second call with the same name adds another row rather than
         * replacing the first.
         */
        public void add(String name, String number) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            db.insert("phones", null, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The Uri is ignored, so every contacts Uri the app queries reads this one table;
            // SQLite binds each ? in the selection to an argument as a literal value, and the sort
            // order is the caller's.
            return db.query("phones", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes through the resolver change nothing: insert returns null and delete and update
         * report 0 rows, so only add() fills the table.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock, so delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // Any view that is not a TextView is cast to ViewGroup, so a row may hold only TextViews
        // and layouts; another kind of view would throw ClassCastException, and an empty layout
        // gives an empty string.
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            parts.add(text(((ViewGroup) v).getChildAt(i)));
        }
        return String.join(" ", parts);
    }

    // The rows a list shows, each as its texts joined by spaces.
    private static List<String> rows(ViewGroup list) {
        // Idles first so adapter changes from a tap or a filter are bound and laid out; only
        // laid-out children are counted, which is why the class asks for a tall screen.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    private static void type(SearchView searchView, String query) {
        // Passing false leaves the query unsubmitted, so only the text-change path runs.
        searchView.setQuery(query, false);
        idle();
    }

    @Test
    public void stateTapShowsThatStatesCitiesWithCodes() {
        StdCodeActivity activity = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        ListView states = activity.findViewById(R.id.lv_state);
        List<String> shown = rows(states);
        // 14 state rows, with Andhra Pradesh first.
        assertEquals(14, shown.size());
        assertEquals("Andhra Pradesh", shown.get(0));

        // Finds the state by its text rather than its position, and passes i as both the position
        // and the id.
        int i = shown.indexOf("Maharashtra");
        states.performItemClick(states.getChildAt(i), i, i);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_state).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_city).getVisibility());
        assertEquals("Maharashtra", ((TextView) activity.findViewById(R.id.tv_state_name)).getText().toString());
        // Only the tapped state's cities appear, ordered by city name rather than by code.
        assertEquals(Arrays.asList("0240 Aurangabad", "022 Mumbai", "0712 Nagpur", "0253 Nashik", "020 Pune"),
                rows(activity.findViewById(R.id.rv_city)));
    }

    @Test
    public void cityTabShowsAllCitiesAndTypingFiltersThem() {
        StdCodeActivity activity = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        RecyclerView cities = activity.findViewById(R.id.rv_city);

        // While the state panel shows, typing leaves the city list whole.
        type(search, "pune");
        // Counts the adapter rather than the rows, because the city panel is hidden while the
        // state panel shows; 67 is the full city list.
        assertEquals(67, StdCodeActivity.cityFragment.adapter.getItemCount());

        activity.findViewById(R.id.btn_city).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_city).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_state).getVisibility());
        // With the city tab on and no query, every city shows in name order; only the first two
        // rows are compared.
        assertEquals(Arrays.asList("0562 Agra", "079 Ahmedabad"), rows(cities).subList(0, 2));

        type(search, "Pune");
        assertEquals(Arrays.asList("020 Pune"), rows(cities));
        // By code, with or without the leading 0 shown in the list.
        type(search, "0484");
        assertEquals(Arrays.asList("0484 Kochi"), rows(cities));
        // Four digits find the five-digit code 08462, which a prefix match on the shown text alone
        // would not.
        type(search, "8462");
        assertEquals(Arrays.asList("08462 Nizamabad"), rows(cities));
        type(search, "");
        // Clearing the query brings back all 67 cities.
        assertEquals(67, StdCodeActivity.cityFragment.adapter.getItemCount());
    }

    @Test
    public void isdCodesListedAndFiltered() {
        IsdCodeActivity activity = Robolectric.buildActivity(IsdCodeActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.ISD_Searche);
        RecyclerView list = activity.findViewById(R.id.rv_isd_code);
        // 57 countries listed by name, so Afghanistan comes before Argentina.
        assertEquals(57, activity.adapter.getItemCount());
        assertEquals(Arrays.asList("+93 Afghanistan", "+54 Argentina"), rows(list).subList(0, 2));

        type(search, "ind");
        // ind matches both names regardless of case, and India sorts before Indonesia.
        assertEquals(Arrays.asList("+91 India", "+62 Indonesia"), rows(list));
        type(search, "977");
        assertEquals(Arrays.asList("+977 Nepal"), rows(list));
        // The space is kept in the query, so a two-word name still matches.
        type(search, "united k");
        assertEquals(Arrays.asList("+44 United Kingdom"), rows(list));
    }

    private ContactsProvider contacts() {
        // Registering under ContactsContract.AUTHORITY makes the app's content resolver queries
        // reach this provider; one of the three seeded names contains an apostrophe.
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        provider.add("Asha Verma", "9876543210");
        provider.add("Ravi Kumar", "9123456780");
        provider.add("Neil D'Souza", "8800112233");
        return provider;
    }

    private SearchUserFragment searchScreen() {
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        // Idles so that any transaction or work posted during setup has run before the fragment in
        // R.id.fl is looked up.
        idle();
        return (SearchUserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void contactsFoundByPartOfNameAndByPartOfNumber() {
        contacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SearchUserFragment fragment = searchScreen();

        // ver finds Verma regardless of case and matches no other contact.
        fragment.searchText.setText("ver");
        assertEquals(Arrays.asList("Asha Verma 9876543210"), rows(fragment.contactList));
        fragment.searchText.setText("4567");
        // 4567 occurs only inside 9123456780, so any part of a number matches.
        assertEquals(Arrays.asList("Ravi Kumar 9123456780"), rows(fragment.contactList));
        // The text goes in as an argument, so a quote in it is plain text.
        fragment.searchText.setText("d'so");
        assertEquals(Arrays.asList("Neil D'Souza 8800112233"), rows(fragment.contactList));
        fragment.searchText.setText("ma");
        // ma occurs in Verma and in Kumar but not in Neil D'Souza, and the two rows come in the
        // order checked here.
        assertEquals(Arrays.asList("Asha Verma 9876543210", "Ravi Kumar 9123456780"), rows(fragment.contactList));
    }

    @Test
    public void contactsNotSearchedWithoutPermissionOrText() {
        contacts();
        SearchUserFragment fragment = searchScreen();
        fragment.searchText.setText("asha");
        // Without READ_CONTACTS, the list stays empty even though the text matches a contact.
        assertTrue(rows(fragment.contactList).isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The same text is set again after the grant so that a fresh query runs.
        fragment.searchText.setText("asha");
        assertEquals(1, rows(fragment.contactList).size());
        fragment.searchText.setText("  ");
        // Text made only of spaces shows no rows rather than every contact.
        assertTrue(rows(fragment.contactList).isEmpty());
    }
}
