/*
 * onCreateView reads the CSV asset into BankModel rows, turns each logo name into a drawable id by
 * name lookup, and gives the finished list, together with the activity, to BankListAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.BankListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the banks of assets/banks.csv (name,enquiry,customer,logo) in the order of
 * BankListAdapter's logo table.
 */
public class BankingServiceFragment extends Fragment {
    public RecyclerView bankList;
    public ArrayList<BankModel> banks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_banking_service, container, false);
        bankList = v.findViewById(R.id.rv_bank);
        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("banks.csv"), "UTF-8"));
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of -1 keeps trailing empty fields, so "Bank,123,," still gives four
                // fields and f[3] exists. A line needs at least three commas.
                String[] f = line.split(",", -1);
                // getIdentifier returns 0 when no drawable has that name, for example when the
                // logo field is empty.
                int image = getResources().getIdentifier(f[3], "drawable", getContext().getPackageName());
                banks.add(new BankModel(f[0], f[1], f[2], image));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set after reading, so the adapter starts with every row parsed before any read failure.
        bankList.setAdapter(new BankListAdapter(getActivity(), banks));
        return v;
    }
}
