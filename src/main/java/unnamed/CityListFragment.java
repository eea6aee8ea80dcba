/*
 * onCreateView loads every city from DatabaseHelper into a CityAdapter. showCities then swaps in a
 * new adapter built from one state's cities and sets the state label. Each load copies and opens
 * the database through openDatabase and closes it after its single read. showCities uses views set
 * in onCreateView, so it works only once the view exists. CityAdapter keeps the full list and a
 * filtered copy, and filter rebuilds that copy from a search string.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.codes.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every city with its STD code at first; showCities narrows the list to one state.
 */
public class CityListFragment extends Fragment {
    /**
     * Replaced on each load, so code that filters must read this field again after showCities to
     * reach the rows now shown.
     */
    public CityAdapter adapter;
    public RecyclerView cityList;
    public TextView stateNameTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_city_list, container, false);
        stateNameTv = v.findViewById(R.id.tv_state_name);
        cityList = v.findViewById(R.id.rv_city);
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stays empty if the database can't be opened or read, so the list shows no rows instead
        // of failing.
        ArrayList<CityModel> cities = new ArrayList<>();
        try {
            DatabaseHelper databaseHelper = openDatabase();
            cities = databaseHelper.loadCities();
            databaseHelper.close();
        } catch (Exception e) {
            // Concatenating with "" turns a null message into the text "null" before logging.
            Log.e("error", "" + e.getMessage());
        }
        adapter = new CityAdapter(cities);
        cityList.setAdapter(adapter);
        return v;
    }

    /**
     * stateId selects the rows through loadCitiesByState; stateName is only displayed.
     */
    public void showCities(int stateId, String stateName) {
        ArrayList<CityModel> cities = new ArrayList<>();
        try {
            DatabaseHelper databaseHelper = openDatabase();
            cities = databaseHelper.loadCitiesByState(stateId);
            databaseHelper.close();
        } catch (Exception e) {
            Log.e("error", "" + e.getMessage());
        }
        // The label is set even when loading fails, which leaves it above an empty list.
        stateNameTv.setText(stateName);
        // A new adapter also drops any filter applied to the old one.
        adapter = new CityAdapter(cities);
        cityList.setAdapter(adapter);
    }

    // Copies the bundled database over the app's file and opens it. Callers close it after one
    // read, so no handle stays open on the file that the next copy overwrites.
    private DatabaseHelper openDatabase() throws Exception {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        databaseHelper.createDatabase();
        return databaseHelper.reopenDatabase();
    }

    /**
     * Like CodeAdapter: items holds the full list and filteredItems the rows shown.
     */
    public static class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
        public List<CityModel> items;
        public List<CityModel> filteredItems = new ArrayList<>();

        /**
         * items is the caller's list itself, while filteredItems starts as a separate copy of its
         * entries.
         */
        public CityAdapter(List<CityModel> list) {
            items = list;
            filteredItems.addAll(list);
        }

        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.isd_code_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
            // The stored code has no leading zero; "0" is added for display, so code 22 shows as
            // 022.
            holder.codeTv.setText("0" + filteredItems.get(position).getCode());
            holder.nameTv.setText(filteredItems.get(position).getCityName());
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        /**
         * Matches name and code as CodeAdapter.filter does, with the code as shown (with its
         * leading 0): "Mumbai", "022" and "22" all find Mumbai.
         */
        public void filter(String text) {
            // Spaces are removed and letters lowered in both the query and the row text, so "new
            // delhi" matches "NewDelhi".
            String query = text.toLowerCase().replace(" ", "");
            filteredItems.clear();
            // An empty or all-space query shows every item again.
            if (query.length() == 0) {
                filteredItems.addAll(items);
            } else {
                for (CityModel item : items) {
                    // Joins the name and the zero-prefixed code, for example "mumbai022", so a
                    // query spanning the join such as "bai02" also matches.
                    String s = (item.getCityName().trim() + "0" + item.getCode()).replace(" ", "").toLowerCase();
                    if (s.contains(query)) {
                        filteredItems.add(item);
                    }
                }
            }
            // A full refresh, since the filtered rows can change anywhere in the list.
            notifyDataSetChanged();
        }

        public static class CityViewHolder extends RecyclerView.ViewHolder {
            public TextView codeTv, nameTv;

            /**
             * Looks up the code and name views once per holder, for reuse when rows are bound.
             */
            public CityViewHolder(View itemView) {
                super(itemView);
                codeTv = itemView.findViewById(R.id.code);
                nameTv = itemView.findViewById(R.id.name);
            }
        }
    }
}
