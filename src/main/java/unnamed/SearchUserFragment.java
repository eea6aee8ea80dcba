/*
 * Filters the device's phone contacts as the user types. The watcher calls search after every
 * edit; search refills the shared contacts list from the Contacts provider and tells the
 * SimpleAdapter to redraw. The adapter is bound to that list once in onCreateView, so search has
 * to change the same list in place rather than replace it. Each row is a map with "name" and
 * "number" keys, which the adapter shows as the two text lines of a row.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the phone's contacts by part of a name or number as the user types. Nothing is
 * looked up without READ_CONTACTS.
 */
public class SearchUserFragment extends Fragment {
    public EditText searchText;
    public ListView contactList;
    /**
     * The adapter holds this list by reference, so each search clears and refills it in place.
     */
    public List<Map<String, String>> contacts = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_user, container, false);
        searchText = v.findViewById(R.id.et_search_contact);
        contactList = v.findViewById(R.id.lv_contacts);
        adapter = new SimpleAdapter(getContext(), contacts, android.R.layout.simple_list_item_2,
                new String[]{"name", "number"}, new int[]{android.R.id.text1, android.R.id.text2});
        contactList.setAdapter(adapter);
        searchText.addTextChangedListener(new SearchTextWatcher());
        return v;
    }

    private void search(String text) {
        // Clearing before the checks means an empty query or a missing permission leaves an empty
        // list.
        contacts.clear();
        String query = text.trim();
        if (query.length() > 0 && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // One pattern matches either column: "ann" finds names containing Ann, and "987" finds
            // numbers containing 987. The text goes in as a selection argument, not into the SQL,
            // though a typed % or _ still acts as a wildcard.
            String like = "%" + query + "%";
            Cursor cursor = requireContext().getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.DISPLAY_NAME, Phone.NUMBER},
                    Phone.DISPLAY_NAME + " LIKE ? OR " + Phone.NUMBER + " LIKE ?",
                    new String[]{like, like}, Phone.DISPLAY_NAME + " ASC");
            // query can return null when the provider is unavailable, and the list then stays
            // empty.
            if (cursor != null) {
                // Rows are phone entries, so a contact with several numbers appears once per
                // number.
                while (cursor.moveToNext()) {
                    Map<String, String> row = new HashMap<>();
                    row.put("name", cursor.getString(0));
                    row.put("number", cursor.getString(1));
                    contacts.add(row);
                }
                cursor.close();
            }
        }
        // This runs in every branch, so the list view also empties when the query is cleared.
        adapter.notifyDataSetChanged();
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each keystroke runs a complete query on the main thread.
            search(s.toString());
        }
    }
}
