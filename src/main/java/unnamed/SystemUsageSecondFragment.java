/*
 * Reports internal storage once, measured with StatFs on the data partition, as total, free and
 * the difference between them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

/**
 * Internal storage use: total, free and used.
 */
public class SystemUsageSecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_usage_second, container, false);
        // getDataDirectory is the /data partition that holds app data, so these figures cover
        // internal storage, not external or removable storage.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        // getAvailableBytes counts only blocks usable by apps, so total minus this figure also
        // counts the filesystem's reserved blocks as used.
        long free = stat.getAvailableBytes();
        ((TextView) v.findViewById(R.id.txt_storage_total)).setText(Formatter.formatFileSize(getContext(), total));
        ((TextView) v.findViewById(R.id.txt_storage_free)).setText(Formatter.formatFileSize(getContext(), free));
        ((TextView) v.findViewById(R.id.txt_storage_used)).setText(Formatter.formatFileSize(getContext(), total - free));
        return v;
    }
}
