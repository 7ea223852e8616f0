#!/bin/sh
# Runs the launcher on each config case and checks the numbers that it prints.
mvn -B -q package || exit 1
pass=0 fail=0 M=2147483647 N=100000
check() { # NAME CONFIG (- for none) EXPECTED: def min max of each property, maxPowerableNodes, file
  rm -rf config; [ "$2" = - ] || { mkdir config; printf %s "$2" >config/furniture_unlimited_networks.json; }
  got=$(mvn -B -q compile exec:java -Dexec.mainClass=launcher.Launcher | grep :; cat config/*)
  case $(echo $got | tr -cs 0-9 ' ') in
    *" $3 "*) pass=$((pass+1));;
    *) fail=$((fail+1)); echo "FAIL $1: $got";;
  esac
}
check defaults - "8 1 16 $M 1 $M $M 1 $M 20 1 200 $M 2 $M $M $N $N $N"
check limited '{"unlimited": false, "maximumNodesInNetwork": 501, "maximumLinksPerGenerator": 33, "maximumLinksPerNode": 7}' \
  "8 1 16 7 1 7 33 1 33 20 1 200 501 2 501 501"
check empty '' "8 1 16 $N 1 $N $N 1 $N 20 1 200 $N 2 $N $N"
rm -rf config
printf '\n%s passed, %s failed\n' $pass $fail
[ $fail = 0 ]
