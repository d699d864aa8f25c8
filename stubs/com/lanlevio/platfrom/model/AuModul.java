/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.model;

public class AuModul {
    private final Data data;

    public AuModul(String verdict) {
        data = new Data(verdict);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final String data;

        Data(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
