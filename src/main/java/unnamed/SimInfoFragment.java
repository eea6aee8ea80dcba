/*
 * Shows one snapshot of telephony details, read from TelephonyManager when the view is created and
 * never refreshed afterwards. Three switch helpers turn the raw integer constants into labels, and
 * each falls back to a catch-all label for values it does not list. Network type is read only when
 * READ_PHONE_STATE has been granted; otherwise it shows Unknown.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

import java.util.Locale;

/**
 * SIM state, SIM operator and its country, network operator and network type, phone type.
 */
public class SimInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sim_info, container, false);
        // Operator names are shown as returned. getSimCountryIso gives a lowercase code such as
        // "in", which is shown as "IN"; Locale.ROOT keeps the upper-casing independent of the
        // device language.
        TelephonyManager telephony = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        ((TextView) v.findViewById(R.id.txt_sim_state)).setText(simState(telephony.getSimState()));
        ((TextView) v.findViewById(R.id.txt_sim_operator)).setText(telephony.getSimOperatorName());
        ((TextView) v.findViewById(R.id.txt_sim_country)).setText(telephony.getSimCountryIso().toUpperCase(Locale.ROOT));
        ((TextView) v.findViewById(R.id.txt_network_operator)).setText(telephony.getNetworkOperatorName());
        // getNetworkType needs READ_PHONE_STATE from API 30 on; the dashboard asks for it.
        String networkType = "Unknown";
        // The label starts as Unknown, so a denied permission and an unlisted network type read
        // the same.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            networkType = networkType(telephony.getNetworkType());
        }
        ((TextView) v.findViewById(R.id.txt_network_type)).setText(networkType);
        ((TextView) v.findViewById(R.id.txt_phone_type)).setText(phoneType(telephony.getPhoneType()));
        return v;
    }

    /**
     * Any state not listed here, such as not-ready or a permanently disabled card, shows Unknown.
     */
    private static String simState(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return "No SIM";
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network locked";
            default:
                return "Unknown";
        }
    }

    /**
     * Groups radio technologies into generations: GSM-era and CDMA 1x types are 2G, UMTS/HSPA and
     * EV-DO/eHRPD are 3G, LTE is 4G and NR is 5G. For example, NETWORK_TYPE_HSPAP shows "3G",
     * while NETWORK_TYPE_UNKNOWN and unlisted types such as IWLAN show Unknown.
     */
    private static String networkType(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G (LTE)";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G (NR)";
            default:
                return "Unknown";
        }
    }

    /**
     * PHONE_TYPE_NONE, as on a device without a cellular radio, and any other unlisted value both
     * show None.
     */
    private static String phoneType(int type) {
        switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            default:
                return "None";
        }
    }
}
