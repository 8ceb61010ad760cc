/*
 * Stand-in for the app's native key library (libmi-argentina-lib.so) that TokenProviders loads.
 * Each TokenProviders external function returns the value of the key of the same name in a
 * settings file of key=value lines: $SOLTARIO_STUB_SETTINGS if set, else STUB_SETTINGS_PATH given
 * at build time (-DSTUB_SETTINGS_PATH="..."). A missing file throws IllegalStateException; a
 * missing key gives an empty string.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef STUB_SETTINGS_PATH
#define STUB_SETTINGS_PATH "stubs/settings.properties"
#endif

static jstring setting(JNIEnv *env, const char *key) {
    const char *path = getenv("SOLTARIO_STUB_SETTINGS");
    if (path == NULL || *path == '\0') path = STUB_SETTINGS_PATH;
    FILE *file = fopen(path, "r");
    if (file == NULL) {
        char message[512];
        snprintf(message, sizeof message, "Stub settings not found: %s", path);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
        return NULL;
    }
    char *line = NULL, *value = NULL;
    size_t size = 0, keyLength = strlen(key);
    while (value == NULL && getline(&line, &size, file) != -1) {
        line[strcspn(line, "\r\n")] = '\0';
        if (line[0] != '#' && strncmp(line, key, keyLength) == 0 && line[keyLength] == '=') {
            value = line + keyLength + 1;
        }
    }
    fclose(file);
    jstring result = (*env)->NewStringUTF(env, value != NULL ? value : "");
    free(line);
    return result;
}

#define PROVIDER(name) \
    JNIEXPORT jstring JNICALL Java_com_soltario_mobile_arch_app_security_TokenProviders_##name( \
            JNIEnv *env, jobject self) { \
        return setting(env, #name); \
    }

PROVIDER(publicKey)
PROVIDER(algorithm)
PROVIDER(issuer)
PROVIDER(serverUrl)
PROVIDER(validationKey)
PROVIDER(validationValue)
PROVIDER(clientSecretTwo)
PROVIDER(serverGatewayUrl)
PROVIDER(algorithmAuthentication)
PROVIDER(biometricValidationPercentage)
PROVIDER(tokenFaceIdPublic)
PROVIDER(tokenFaceIdKey)
PROVIDER(tokenFaceIdValue)
PROVIDER(sessionKey)
PROVIDER(onBoardingPin)
