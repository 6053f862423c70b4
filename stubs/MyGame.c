/* Stand-in for libMyGame, the game's native library (the game itself is not rebuilt): it takes
 * the rewarded ad's callback and writes it to the app's log. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_rewardedClosed(JNIEnv *env, jclass cls, jint adFormat) {
    char message[48];
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    snprintf(message, sizeof message, "rewardedClosed adFormat=%d", (int) adFormat);
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "MyGame"),
                                (*env)->NewStringUTF(env, message));
}
