package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.codes.DatabaseHelper;
import com.zalvero.truecallerlocation.codes.StdCodeActivity;

import java.util.ArrayList;

/**
 * Lists the states of the bundled database. A tap hands the state to the city panel.
 */
public class StateListFragment extends Fragment {
    public ArrayList<StateModel> states = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_state_list, container, false);
        ListView stateList = v.findViewById(R.id.lv_state);
        // The database is copied, read and closed again, so no handle stays open on the file
        // that the next copy overwrites.
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        databaseHelper.createDatabase();
        try {
            databaseHelper.reopenDatabase();
            states = databaseHelper.loadStates();
        } catch (Exception e) {
            Log.e("error", "" + e.getMessage());
        }
        databaseHelper.close();
        ArrayList<String> names = new ArrayList<>();
        for (StateModel state : states) {
            names.add(state.getName());
        }
        stateList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StdCodeActivity.showCities(states.get(position).getId(), states.get(position).getName());
            }
        });
        return v;
    }
}
