package com.ralrivan.voicebutton;

public final class R {

    public static final class color {
        public static final int colorDarkOrange = 2131099744;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_dialog_loading = 2131230846;
        public static final int ic_recorder = 2131231123;
        public static final int ic_voice_delete = 2131231154;
        public static final int ic_voice_mic = 2131231155;
        public static final int ic_voice_record_bg = 2131231156;
        public static final int ic_voice_tip = 2131231157;
        public static final int record_cancel = 2131231343;
        public static final int simple_ic_voice_pop = 2131231420;
        public static final int voice_to_short = 2131231468;
        public static final int volume_0 = 2131231470;
        public static final int volume_1 = 2131231471;
        public static final int volume_2 = 2131231472;
        public static final int volume_3 = 2131231473;
        public static final int volume_4 = 2131231474;
        public static final int volume_5 = 2131231475;
        public static final int volume_6 = 2131231476;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int dialog_record = 2131558556;
        public static final int dialog_recorder = 2131558557;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_wx_voice = 2131362020;
        public static final int delete = 2131362176;
        public static final int iv_bg = 2131362503;
        public static final int iv_recorder_icon = 2131362546;
        public static final int iv_recorder_voice = 2131362547;
        public static final int ll_record_icon = 2131362669;
        public static final int progressBar = 2131362876;
        public static final int rc_audio_state_text_swip_cancel = 2131362901;
        public static final int rc_audio_state_text_want_cancel = 2131362902;
        public static final int tv_recorder_label = 2131363468;

        private id() {
        }
    }

    public static final class dimen {
        public static final int dia_corner_radius = 2131165348;
        public static final int divider_height = 2131165354;
        public static final int margin_padding = 2131165484;
        public static final int margin_padding_big = 2131165485;
        public static final int margin_padding_min = 2131165486;
        public static final int margin_padding_small = 2131165487;
        public static final int text_big = 2131165754;
        public static final int text_min = 2131165755;
        public static final int text_primary = 2131165756;
        public static final int text_small = 2131165757;

        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886213;
        public static final int shipped_ffmpeg_version = 2131886878;
        public static final int str_recorder_normal = 2131886889;
        public static final int str_recorder_recording = 2131886890;
        public static final int str_recorder_swip_cancel = 2131886891;
        public static final int str_recorder_too_short = 2131886892;
        public static final int str_recorder_want_cancel = 2131886893;
        public static final int time_remaining = 2131886899;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_RecordDialog = 2131952279;
        public static final int like_toast_dialog_style = 2131952502;

        private style() {
        }
    }

    private R() {
    }
}
