/*
 * Wraps one nested ListBean of three strings; despite its name, list holds a single object, not a
 * collection, and getList() returns null until setList() is called.
 */
package com.ixvera.ExamAssist.bean;

public class ExamVipDetailBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created without an outer instance; its three strings stay null
     * until set.
     */
    public static class ListBean {

        private String vocal_music;
        private String instrumental;
        private String audio_url;

        public String getVocal_music() {
            return vocal_music;
        }

        public void setVocal_music(String vocal_music) {
            this.vocal_music = vocal_music;
        }

        public String getInstrumental() {
            return instrumental;
        }

        public void setInstrumental(String instrumental) {
            this.instrumental = instrumental;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }
    }
}
