/* Stand-in for the phone-number sign-in SDK's native library: the two managers' static a(...)
 * build the one instance through the private constructor and keep it in the class's `instance`
 * field; the other natives return without work. */
#include <jni.h>
#include <stdarg.h>

#define CT(name) Java_com_mobile_auth_gatewayauth_ctcc_CtccAuthManager_##name
#define EX(name) Java_com_mobile_auth_gatewayauth_d_AuthExecutorManager_##name

static jobject single(JNIEnv *env, jclass cls, const char *type, const char *sig, ...)
{
    jfieldID fid = (*env)->GetStaticFieldID(env, cls, "instance", type);
    jobject obj;
    va_list args;

    (*env)->MonitorEnter(env, cls);
    obj = (*env)->GetStaticObjectField(env, cls, fid);
    if (obj == NULL) {
        va_start(args, sig);
        obj = (*env)->NewObjectV(env, cls, (*env)->GetMethodID(env, cls, "<init>", sig), args);
        va_end(args);
        if (obj != NULL)
            (*env)->SetStaticObjectField(env, cls, fid, obj);
    }
    (*env)->MonitorExit(env, cls);
    return obj;
}

JNIEXPORT jobject JNICALL
CT(a__Landroid_content_Context_2Lcom_mobile_auth_gatewayauth_TokenResultListener_2Ljava_lang_String_2Ljava_lang_String_2I)(
        JNIEnv *env, jclass cls, jobject context, jobject listener, jstring appId, jstring appKey, jint timeOut)
{
    return single(env, cls, "Lcom/mobile/auth/gatewayauth/ctcc/CtccAuthManager;",
                  "(Landroid/content/Context;Lcom/mobile/auth/gatewayauth/TokenResultListener;"
                  "Ljava/lang/String;Ljava/lang/String;I)V", context, listener, appId, appKey, timeOut);
}

JNIEXPORT void JNICALL CT(i)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL CT(a__)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL CT(a__Landroid_content_Context_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jobject context, jstring msg) {}
JNIEXPORT void JNICALL CT(a__Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring orderNumber) {}
JNIEXPORT void JNICALL CT(a__Ljava_lang_String_2ILcom_mobile_auth_gatewayauth_PreLoginResultListener_2)(
        JNIEnv *env, jobject self, jstring orderNumber, jint timeOut, jobject listener) {}
JNIEXPORT void JNICALL CT(b)(JNIEnv *env, jobject self, jstring appId) {}
JNIEXPORT void JNICALL CT(c)(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL CT(j)(JNIEnv *env, jobject self) { return JNI_FALSE; }

JNIEXPORT jobject JNICALL EX(a__Landroid_content_Context_2)(JNIEnv *env, jclass cls, jobject context)
{
    return single(env, cls, "Lcom/mobile/auth/gatewayauth/d/AuthExecutorManager;",
                  "(Landroid/content/Context;)V", context);
}

JNIEXPORT void JNICALL EX(a__Lcom_mobile_auth_gatewayauth_AuthRequestInfo_2)(
        JNIEnv *env, jobject self, jobject info) {}
JNIEXPORT void JNICALL EX(a__Lcom_mobile_auth_gatewayauth_AuthRequestInfo_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jobject info, jstring tag) {}
JNIEXPORT void JNICALL EX(a__Lcom_mobile_auth_gatewayauth_model_UStruct_2)(
        JNIEnv *env, jobject self, jobject uStruct) {}
JNIEXPORT void JNICALL EX(a__Lcom_mobile_auth_gatewayauth_model_UStruct_2Ljava_lang_String_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jobject uStruct, jstring key, jstring result) {}
JNIEXPORT void JNICALL EX(a__Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring event) {}
