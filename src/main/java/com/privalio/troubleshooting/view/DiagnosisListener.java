/*
 * Callbacks reporting whether a diagnosis may start and that it stopped. The nested helper fills
 * in the default canStart value for callers that leave it out.
 */
package com.privalio.troubleshooting.view;

public interface DiagnosisListener {
    void diagnosisCanStart(boolean canStart);
    void onDiagnosisStopped();

    final class DefaultImpls {
        public static void diagnosisCanStart$default(DiagnosisListener diagnosisListener, boolean canStart, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: diagnosisCanStart");
            }
            // Bit 1 of mask marks canStart as omitted, which gives false.
            if ((mask & 1) != 0) {
                canStart = false;
            }
            diagnosisListener.diagnosisCanStart(canStart);
        }
    }
}
