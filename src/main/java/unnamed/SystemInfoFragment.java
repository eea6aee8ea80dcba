/*
 * Fills a fixed system summary once, when the view is created. Build constants give the Android
 * version, API level and build id. The os.version system property gives the kernel release, and
 * ActivityManager's MemoryInfo gives total RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

/**
 * The system: Android version, API level, build id, kernel version and total memory.
 */
public class SystemInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_info, container, false);
        // getMemoryInfo fills the passed object in place; totalMem is a byte count, which
        // formatFileSize turns into a short string with a unit.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        ((TextView) v.findViewById(R.id.txt_android_version)).setText(Build.VERSION.RELEASE);
        ((TextView) v.findViewById(R.id.txt_api_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        ((TextView) v.findViewById(R.id.txt_build_id)).setText(Build.ID);
        ((TextView) v.findViewById(R.id.txt_kernel)).setText(System.getProperty("os.version"));
        ((TextView) v.findViewById(R.id.txt_total_memory)).setText(Formatter.formatFileSize(getContext(), memory.totalMem));
        return v;
    }
}
