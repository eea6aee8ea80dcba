/*
 * Inflates the top-up layout and sorts the plan list that RechargePlanActivity holds in a static
 * field, in place. It then shows the list in a vertical RecyclerView. When there are no plans, the
 * no-data view is shown and no adapter is attached. The sort changes the shared list itself, so
 * every later reader of RechargePlanActivity.plans sees it in sorted order.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.recharge.RechargePlanActivity;
import com.zalvero.truecallerlocation.recharge.RechargePlanAdapter;

import java.util.Collections;

public class RechargePlanFragment extends Fragment {
    public RechargePlanAdapter adapter;

    public RecyclerView planList;

    public RelativeLayout noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment framework, not here.
        View v = inflater.inflate(R.layout.fragment_topup, container, false);
        planList = v.findViewById(R.id.recyle_Recharge);
        this.noDataView = (RelativeLayout) v.findViewById(R.id.relNoData);
        // Collections.sort needs the plan elements to be mutually Comparable; it runs before the
        // adapter is built, so the rows follow the sorted order.
        Collections.sort(RechargePlanActivity.plans);
        planList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new RechargePlanAdapter(RechargePlanActivity.plans);
        // The adapter is built even for an empty list but attached only when there is at least one
        // plan; with zero plans the RecyclerView has no adapter.
        if (RechargePlanActivity.plans.size() > 0) {
            planList.setAdapter(this.adapter);
            this.noDataView.setVisibility(View.GONE);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
        }


        return v;
    }
}
