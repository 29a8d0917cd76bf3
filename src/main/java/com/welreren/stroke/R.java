package com.welreren.stroke;

public final class R {
    private R() {
    }

    public final static class raw {
        private raw() {
        }

        public static int acl = 2131755008;
    }

    public final static class drawable {
        private drawable() {
        }

        public static int ic_vpn_conect = 2131165379;
        public static int ic_vpn_offline = 2131165380;
        public static int ic_vpn_start = 2131165381;
    }

    public final static class string {
        private string() {
        }

        public static int allowed_vpn_apps_info = 2131820571;
        public static int app_no_longer_exists = 2131820574;
        public static int bf_cbc_requires_legacy = 2131820576;
        public static int bits_per_second = 2131820577;
        public static int building_configration = 2131820584;
        public static int built_by = 2131820585;
        public static int custom_route_format_error = 2131820617;
        public static int debug_build = 2131820618;
        public static int deprecated_tls_remote = 2131820619;
        public static int disallowed_vpn_apps_info = 2131820620;
        public static int dns_add_error = 2131820621;
        public static int dns_server_info = 2131820622;
        public static int error = 2131820623;
        public static int error_extapp_sign = 2131820625;
        public static int error_orbot_and_proxy_options = 2131820627;
        public static int error_rsa_sign = 2131820628;
        public static int gbits_per_second = 2131820637;
        public static int ignore_multicast_route = 2131820645;
        public static int ignore_vpn_start_request = 2131820646;
        public static int info_from_server = 2131820647;
        public static int ip_add_error = 2131820648;
        public static int ipv4_format_error = 2131820649;
        public static int kbits_per_second = 2131820651;
        public static int keyChainAccessError = 2131820652;
        public static int keychain_access = 2131820653;
        public static int keychain_nocacert = 2131820654;
        public static int last_openvpn_tun_config = 2131820655;
        public static int local_ip_info = 2131820656;
        public static int mbits_per_second = 2131820695;
        public static int missing_certificates = 2131820696;
        public static int missing_tlsauth = 2131820697;
        public static int mobile_info = 2131820698;
        public static int no_allowed_app = 2131820764;
        public static int no_ca_cert_selected = 2131820765;
        public static int no_error_found = 2131820766;
        public static int no_keystore_cert_selected = 2131820767;
        public static int notifcation_title = 2131820768;
        public static int notifcation_title_notconnect = 2131820769;
        public static int official_build = 2131820773;
        public static int official_o2build = 2131820774;
        public static int opentun_no_ipaddr = 2131820783;
        public static int openvpn3_nostatickeys = 2131820784;
        public static int openvpn3_pkcs12 = 2131820785;
        public static int openvpn3_socksproxy = 2131820786;
        public static int permission_revoked = 2131820792;
        public static int proxy_info = 2131820794;
        public static int remote_no_server_selected = 2131820795;
        public static int reread_log = 2131820796;
        public static int route_not_cidr = 2131820797;
        public static int route_not_netip = 2131820798;
        public static int route_rejected = 2131820799;
        public static int routes_debug = 2131820800;
        public static int routes_info_excl = 2131820801;
        public static int routes_info_incl = 2131820802;
        public static int service_restarted = 2131820814;
        public static int session_ipv4string = 2131820815;
        public static int session_ipv6string = 2131820816;
        public static int state_add_routes = 2131820819;
        public static int state_assign_ip = 2131820820;
        public static int state_auth = 2131820821;
        public static int state_auth_pending = 2131820822;
        public static int state_connected = 2131820823;
        public static int state_connecting = 2131820824;
        public static int state_disconnected = 2131820825;
        public static int state_exiting = 2131820826;
        public static int state_get_config = 2131820827;
        public static int state_nonetwork = 2131820828;
        public static int state_noprocess = 2131820829;
        public static int state_reconnecting = 2131820830;
        public static int state_resolve = 2131820831;
        public static int state_screenoff = 2131820832;
        public static int state_tcp_connect = 2131820833;
        public static int state_userpause = 2131820834;
        public static int state_wait = 2131820835;
        public static int statusline_bytecount = 2131820837;
        public static int tun_open_error = 2131820839;
        public static int unhandled_exception = 2131820840;
        public static int unhandled_exception_context = 2131820841;
        public static int unknown_state = 2131820842;
        public static int volume_byte = 2131820843;
        public static int volume_gbyte = 2131820844;
        public static int volume_kbyte = 2131820845;
        public static int volume_mbyte = 2131820846;
        public static int warn_no_dns = 2131820847;
    }
}
