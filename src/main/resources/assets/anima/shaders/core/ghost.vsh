#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;

uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform vec3 EntityCenterPos;
uniform float ElapsedTime;
uniform int RenderingType;
uniform float Radius;

out vec4 vertexColor;
out vec2 texCoord0;

void main() {
    vec3 pos = Position;
    vec2 rel = pos.xz - EntityCenterPos.xz;
    float angle = RenderingType == 1 ? ElapsedTime * 0.3 * (1.0 - min(length(rel) / Radius, 1.0)) : 0.0;
    pos.xz = EntityCenterPos.xz + mat2(cos(angle), sin(angle), -sin(angle), cos(angle)) * rel;
    pos.y += RenderingType == 0 ? ElapsedTime * 0.05 : 0.0;
    gl_Position = ProjMat * ModelViewMat * vec4(pos, 1.0);
    vertexColor = Color;
    texCoord0 = UV0;
}
