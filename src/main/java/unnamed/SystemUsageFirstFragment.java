/*
 * Shows one RAM reading, taken from a single MemoryInfo snapshot when the view is created, as
 * total, available and the difference between them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

/**
 * Memory use: total, available and used.
 */
public class SystemUsageFirstFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_usage_first, container, false);
        // Used memory is derived, not read: with totalMem 4,000,000,000 and availMem 1,500,000,000
        // bytes, used is 2,500,000,000 bytes. All three figures come from one snapshot, so they
        // add up.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        ((TextView) v.findViewById(R.id.txt_ram_total)).setText(Formatter.formatFileSize(getContext(), memory.totalMem));
        ((TextView) v.findViewById(R.id.txt_ram_available)).setText(Formatter.formatFileSize(getContext(), memory.availMem));
        ((TextView) v.findViewById(R.id.txt_ram_used)).setText(Formatter.formatFileSize(getContext(), memory.totalMem - memory.availMem));
        return v;
    }
}
