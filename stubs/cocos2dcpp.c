/* Stand-in for the game's native library cocos2dcpp: backAction logs what the game got, as "backAction N" under tag cocos2dcpp. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_alvolix_mofeng_com_king05_backAction(JNIEnv *env, jclass king, jint isGet) {
	char text[32];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(text, sizeof text, "backAction %d", (int) isGet);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}
