/*
 * The shell runtime: binds each native method of the calling class to its private twin,
 * the method of the same name plus "_" with the same parameters, through a libffi closure.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

#define NATIVE_LOADER "com.dornezo.shell.runtime.jni.library.loader.NativeLoader"

typedef struct {
    jclass cls;
    jmethodID twin;
    int isStatic;
    char ret;
    int argc;
    char *args;
    ffi_cif cif;
    ffi_type **types;
} Binding;

static ffi_type *ffi_of(char c) {
    switch (c) {
        case 'Z': return &ffi_type_uint8;
        case 'B': return &ffi_type_sint8;
        case 'C': return &ffi_type_uint16;
        case 'S': return &ffi_type_sint16;
        case 'I': return &ffi_type_sint32;
        case 'J': return &ffi_type_sint64;
        case 'F': return &ffi_type_float;
        case 'D': return &ffi_type_double;
        case 'V': return &ffi_type_void;
        default: return &ffi_type_pointer;
    }
}

/* one type letter per parameter and the return letter; arrays and objects are 'L' */
static int parse(const char *sig, char *args, char *ret) {
    int n = 0;
    const char *p = sig + 1;
    while (*p != ')') {
        char c = *p;
        while (*p == '[') p++;
        if (*p == 'L') p = strchr(p, ';');
        p++;
        args[n++] = c == '[' ? 'L' : c;
    }
    *ret = p[1] == '[' ? 'L' : p[1];
    return n;
}

#define CALL(T) (b->isStatic ? (*env)->CallStatic##T##MethodA(env, b->cls, b->twin, v) \
        : (*env)->CallNonvirtual##T##MethodA(env, self, b->cls, b->twin, v))

static void handler(ffi_cif *cif, void *ret, void **argv, void *data) {
    Binding *b = data;
    JNIEnv *env = *(JNIEnv **) argv[0];
    jobject self = *(jobject *) argv[1];
    jvalue v[b->argc + 1];
    for (int i = 0; i < b->argc; i++) {
        void *a = argv[i + 2];
        switch (b->args[i]) {
            case 'Z': v[i].z = *(jboolean *) a; break;
            case 'B': v[i].b = *(jbyte *) a; break;
            case 'C': v[i].c = *(jchar *) a; break;
            case 'S': v[i].s = *(jshort *) a; break;
            case 'I': v[i].i = *(jint *) a; break;
            case 'J': v[i].j = *(jlong *) a; break;
            case 'F': v[i].f = *(jfloat *) a; break;
            case 'D': v[i].d = *(jdouble *) a; break;
            default: v[i].l = *(jobject *) a;
        }
    }
    switch (b->ret) {
        case 'V': CALL(Void); break;
        case 'Z': *(ffi_arg *) ret = CALL(Boolean); break;
        case 'B': *(ffi_sarg *) ret = CALL(Byte); break;
        case 'C': *(ffi_arg *) ret = CALL(Char); break;
        case 'S': *(ffi_sarg *) ret = CALL(Short); break;
        case 'I': *(ffi_sarg *) ret = CALL(Int); break;
        case 'J': *(jlong *) ret = CALL(Long); break;
        case 'F': *(jfloat *) ret = CALL(Float); break;
        case 'D': *(jdouble *) ret = CALL(Double); break;
        default: *(jobject *) ret = CALL(Object);
    }
}

static jobject call(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass c = (*env)->GetObjectClass(env, obj);
    return (*env)->CallObjectMethod(env, obj, (*env)->GetMethodID(env, c, name, sig));
}

/* the class whose static block called NativeLoader */
static jclass caller(JNIEnv *env, jclass loaderCls) {
    jclass throwable = (*env)->FindClass(env, "java/lang/Throwable");
    jobject t = (*env)->NewObject(env, throwable, (*env)->GetMethodID(env, throwable, "<init>", "()V"));
    jobjectArray frames = call(env, t, "getStackTrace", "()[Ljava/lang/StackTraceElement;");
    jsize n = (*env)->GetArrayLength(env, frames);
    for (jsize i = 0; i < n; i++) {
        jstring name = call(env, (*env)->GetObjectArrayElement(env, frames, i), "getClassName", "()Ljava/lang/String;");
        const char *s = (*env)->GetStringUTFChars(env, name, NULL);
        int own = strcmp(s, NATIVE_LOADER) == 0;
        (*env)->ReleaseStringUTFChars(env, name, s);
        if (own) continue;
        jobject loader = call(env, loaderCls, "getClassLoader", "()Ljava/lang/ClassLoader;");
        jclass classCls = (*env)->FindClass(env, "java/lang/Class");
        jmethodID forName = (*env)->GetStaticMethodID(env, classCls, "forName",
                "(Ljava/lang/String;ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
        return (*env)->CallStaticObjectMethod(env, classCls, forName, name, JNI_FALSE, loader);
    }
    return NULL;
}

JNIEXPORT void JNICALL
Java_com_dornezo_shell_runtime_jni_library_loader_NativeLoader_int_1(JNIEnv *env, jclass loaderCls, jint seq) {
    jclass cls = caller(env, loaderCls);
    if (cls == NULL || (*env)->ExceptionCheck(env)) return;
    cls = (*env)->NewGlobalRef(env, cls);
    jclass classCls = (*env)->FindClass(env, "java/lang/Class");
    jclass methodCls = (*env)->FindClass(env, "java/lang/reflect/Method");
    jclass typeCls = (*env)->FindClass(env, "java/lang/invoke/MethodType");
    jmethodID getDeclared = (*env)->GetMethodID(env, classCls, "getDeclaredMethod",
            "(Ljava/lang/String;[Ljava/lang/Class;)Ljava/lang/reflect/Method;");
    jmethodID getMods = (*env)->GetMethodID(env, methodCls, "getModifiers", "()I");
    jmethodID methodType = (*env)->GetStaticMethodID(env, typeCls, "methodType",
            "(Ljava/lang/Class;[Ljava/lang/Class;)Ljava/lang/invoke/MethodType;");
    jmethodID descriptor = (*env)->GetMethodID(env, typeCls, "toMethodDescriptorString", "()Ljava/lang/String;");
    jobjectArray methods = call(env, cls, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jsize n = (*env)->GetArrayLength(env, methods);
    for (jsize i = 0; i < n; i++) {
        jobject m = (*env)->GetObjectArrayElement(env, methods, i);
        jint mods = (*env)->CallIntMethod(env, m, getMods);
        if (!(mods & 0x100)) continue;
        jstring name = call(env, m, "getName", "()Ljava/lang/String;");
        jobjectArray params = call(env, m, "getParameterTypes", "()[Ljava/lang/Class;");
        const char *nameChars = (*env)->GetStringUTFChars(env, name, NULL);
        size_t len = strlen(nameChars);
        char *methodName = malloc(len + 2);
        memcpy(methodName, nameChars, len);
        methodName[len] = '_';
        methodName[len + 1] = 0;
        (*env)->ReleaseStringUTFChars(env, name, nameChars);
        jobject twin = (*env)->CallObjectMethod(env, cls, getDeclared, (*env)->NewStringUTF(env, methodName), params);
        methodName[len] = 0;
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            free(methodName);
            continue;
        }
        jobject type = (*env)->CallStaticObjectMethod(env, typeCls, methodType,
                call(env, m, "getReturnType", "()Ljava/lang/Class;"), params);
        jstring sigString = (*env)->CallObjectMethod(env, type, descriptor);
        const char *sigChars = (*env)->GetStringUTFChars(env, sigString, NULL);
        char *sig = strdup(sigChars);
        (*env)->ReleaseStringUTFChars(env, sigString, sigChars);

        Binding *b = calloc(1, sizeof(Binding));
        b->cls = cls;
        b->twin = (*env)->FromReflectedMethod(env, twin);
        b->isStatic = (mods & 0x8) != 0;
        b->args = malloc(strlen(sig));
        b->argc = parse(sig, b->args, &b->ret);
        b->types = malloc(sizeof(ffi_type *) * (b->argc + 2));
        b->types[0] = &ffi_type_pointer;
        b->types[1] = &ffi_type_pointer;
        for (int k = 0; k < b->argc; k++) b->types[k + 2] = ffi_of(b->args[k]);
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, b->argc + 2, ffi_of(b->ret), b->types);
        ffi_prep_closure_loc(closure, &b->cif, handler, b, code);
        JNINativeMethod native = {methodName, sig, code};
        (*env)->RegisterNatives(env, cls, &native, 1);
    }
}
